package app;

/**
 * The one holder of the AdMob unit ids that every screen's banner and interstitial read.
 */
public class AdConfig {

    public static String ADMOB_BANNER_ID = "";
    public static String ADMOB_INTERSTITIAL_ID = "";
}
