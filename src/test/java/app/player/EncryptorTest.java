package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class EncryptorTest {

    @Test
    public void textEncryptedOnOneSideDecryptsOnTheOther() throws Exception {
        // Two separate instances: decrypting must not depend on state kept by the instance that
        // encrypted.
        Encryptor server = new Encryptor();
        Encryptor app = new Encryptor();
        // The non-ASCII character checks that the text survives the UTF-8 round trip.
        String plain = "application/woxi?tk?Señal 1";
        String first = Encryptor.encode(server.encrypt(plain));
        String second = Encryptor.encode(server.encrypt(plain));

        // a fresh IV each time: the same text never travels twice in the same form
        assertNotEquals(first, second);
        assertEquals(plain, new String(app.decrypt(first), StandardCharsets.UTF_8));
        assertEquals(plain, new String(app.decrypt(second), StandardCharsets.UTF_8));
    }
}
