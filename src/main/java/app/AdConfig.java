package app;

/**
 * The one holder of the AdMob unit ids that every screen's banner and interstitial read; the splash
 * fills it from the server's ad ids (storeApiKeys).
 */
public class AdConfig {

    public static String ADMOB_BANNER_ID = "";
    public static String ADMOB_INTERSTITIAL_ID = "";
}
