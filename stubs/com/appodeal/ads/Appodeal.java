// Stand-in for the Appodeal SDK (com.appodeal.ads), which is not served on Maven Central.
// Nothing is ever loaded, so nothing is shown: show and isLoaded answer false.
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
    }

    public static void setBannerViewId(int bannerViewId) {
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }
}
