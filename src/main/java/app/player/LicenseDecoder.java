package app.player;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Turns the ClearKey part of a channel's DRM string into the license JSON that ExoPlayer's
 * LocalMediaDrmCallback answers key requests with.
 */
public class LicenseDecoder {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * The keys come as "kid:key" pairs in hex, several separated by commas. Each id and key is
     * written base64url without padding, as the ClearKey license format wants.
     */
    public static String decode(String clearKeys) {
        JSONArray keys = new JSONArray();
        try {
            for (String pair : clearKeys.split(",")) {
                String[] parts = pair.trim().split(":");
                JSONObject key = new JSONObject();
                key.put("kty", "oct");
                key.put("k", toBase64Url(parts[1]));
                key.put("kid", toBase64Url(parts[0]));
                keys.put(key);
            }
            JSONObject license = new JSONObject();
            license.put("keys", keys);
            license.put("type", "temporary");
            return license.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String toBase64Url(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
