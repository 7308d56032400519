package app.player;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Small helpers for request values (encoded header and id values, the device id and its hash) and
 * for grid sizing.
 */
public class StringHelper {

    /**
     * A value sent to the server (header or id), carried with the shared payload cipher. The
     * context is not needed by the encoding; it may be null. Returns "" when the value cannot be
     * encrypted (e.g. null).
     */
    public static String encode(String value, Context context) {
        try {
            return Encryptor.encode(new Encryptor().encrypt(value));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Lower-case hex SHA-256 of the UTF-8 text.
     */
    public static String hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An id for this device built from its build properties, the same on every call.
     */
    public static String getDeviceId() {
        return Build.MANUFACTURER + "/" + Build.BRAND + "/" + Build.MODEL + "/" + Build.DEVICE + "/" + Build.BOARD;
    }

    /**
     * The screen orientation: 1 portrait, 2 landscape (Configuration.ORIENTATION_*).
     */
    public static int getOrientation(Resources resources) {
        return resources.getConfiguration().orientation;
    }

    /**
     * How many items of the given layout fit side by side across the screen (at least one). An
     * item whose width cannot be measured counts as 120dp wide.
     */
    public static int getSpanCount(Context context, int layout) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        View item = LayoutInflater.from(context).inflate(layout, null, false);
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int itemWidth = item.getMeasuredWidth();
        if (itemWidth <= 0) {
            itemWidth = Math.round(120 * metrics.density);
        }
        return Math.max(1, metrics.widthPixels / itemWidth);
    }
}
