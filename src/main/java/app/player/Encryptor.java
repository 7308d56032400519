package app.player;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The payload cipher the app shares with its server: AES-128/CBC/PKCS5 under a shared key, a fresh
 * random IV written in front of the ciphertext, the whole carried as standard Base64 text.
 * encrypt gives the raw bytes (IV + ciphertext), encode turns them into that text, and decrypt
 * takes the text back to the plain bytes.
 */
public class Encryptor {

    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final int IV_LENGTH = 16;

    public final SecretKeySpec key;
    public final SecureRandom random = new SecureRandom();

    public Encryptor() {
        key = new SecretKeySpec("clave-compartida".getBytes(StandardCharsets.UTF_8), "AES");
    }

    public byte[] encrypt(String plain) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_LENGTH + body.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(body, 0, out, IV_LENGTH, body.length);
        return out;
    }

    /**
     * Takes text made by encode(encrypt(..)); anything else throws.
     */
    public byte[] decrypt(String encoded) throws Exception {
        byte[] data = Base64.getDecoder().decode(encoded.trim());
        if (data.length <= IV_LENGTH) {
            throw new IllegalArgumentException("payload too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, IV_LENGTH));
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
