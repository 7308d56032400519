package app.tv.core.common;

/**
 * The one holder of the DRM string of the channel being opened, as "licenseUrl___key___clearKeyData".
 * The player screens set it before the player is built; ExoPlayerManager reads it when it builds the
 * player.
 */
public class DrmConfig {

    public static String drmConfig = "";

    public static void setDrm(String drm) {
        drmConfig = drm;
    }
}
