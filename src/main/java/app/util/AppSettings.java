/*
 * Keeps app settings in one private SharedPreferences file through static helpers. The instance
 * exists only to open that file, so getInstance must run before every static method except
 * hideStatusBar, since they all read the static prefs field. Setters use commit, so each write
 * finishes on disk before returning. Readers substitute defaults: a missing string reads as "" and
 * a missing int as 1.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class AppSettings {

    public static AppSettings instance;
    public static SharedPreferences prefs;

    public static String keyCategories = "CATEGORYS";
    public static String keyChannels = "CHANNELS";
    public static String keyFavorites = "CHANNELS_FAVORITES";
    public static String keyFirstTime = "IsFirstTimeWelcome";

    /**
     * Reassigns the static prefs that every static helper reads.
     */
    public AppSettings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("DATA_IPTVAPP", Context.MODE_PRIVATE);
    }

    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            // Only the first context is used; later calls return the same instance whatever
            // context they pass.
            instance = new AppSettings(context.getApplicationContext());
        }

        return instance;
    }

    public static int getInt(String key) {
        int num;

        try {
            // A missing key reads as 1, not 0. The catch also yields 1, for example when the
            // stored value is not an int (ClassCastException) or prefs is still null.
            num = prefs.getInt(key, 1);
        } catch (Exception e) {
            num = 1;
        }

        return num;
    }

    public static String getString(String key) {
        String data = null;

        try {
            // A missing key gives "", so callers such as isLoggedIn can call isEmpty without a
            // null check.
            data = prefs.contains(key) ? prefs.getString(key, null) : "";
        } catch (Exception e) {
            // On any exception, such as a non-string value under the key or a null prefs, a fixed
            // fallback string is returned instead of "".
            data = "1002145";
        }

        return data;
    }

    public static String getFavorites() {
        // Missing favorites read as "" rather than null.
        if (prefs.contains(keyFavorites)) {
            return prefs.getString(keyFavorites, null);
        }

        return "";
    }

    public static String getChannels() {
        // Same missing-key rule as getFavorites.
        if (prefs.contains(keyChannels)) {
            return prefs.getString(keyChannels, null);
        }

        return "";
    }

    public static boolean isFirstTimeWelcome() {
        // Reads true until setFirstTimeWelcome stores a value, so a fresh install starts as first
        // time.
        return prefs.getBoolean(keyFirstTime, true);
    }

    public static boolean isLoggedIn() {
        // Logged in once the startup config has given a session token ("TK", saved by the splash).
        return !getString("TK").isEmpty();
    }

    public static Boolean isNightMode() {
        // Off unless a boolean true is stored under NightMode.
        return prefs.getBoolean("NightMode", false);
    }

    public static void setFirstTimeWelcome(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(keyFirstTime, value);
        // commit writes before returning; its boolean result is not checked.
        editor.commit();
    }

    public static void saveInt(String key, int data) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt(key, data);
        editor.commit();
    }

    public static void hideStatusBar(Window window) {
        // Below Lollipop the window is left unchanged, because setStatusBarColor needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These flags lay content out behind the status bar, which then becomes transparent.
            // They replace any system UI flags already set on the decor view.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void saveString(String key, String data) {
        SharedPreferences.Editor editor =
                prefs.edit();
        editor.putString(key, data);
        editor.commit();
    }

    public static void setCategories(String categories) {
        SharedPreferences.Editor editor =
                prefs.edit();
        // The categories are stored as one string under keyCategories, and
        // getString(keyCategories) reads it back.
        editor.putString(keyCategories, categories);
        editor.commit();
    }

    public static void setFavorites(String favorites) {
        SharedPreferences.Editor editor =
                prefs.edit();
        editor.putString(keyFavorites, favorites);
        editor.commit();
    }

    public static void setChannels(String channels) {
        SharedPreferences.Editor editor =
                prefs.edit();
        // Overwrites the whole stored channel string, which getChannels returns as stored.
        editor.putString(keyChannels, channels);
        editor.commit();
    }
}
