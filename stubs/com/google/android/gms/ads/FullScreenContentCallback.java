// Stand-in for Google Mobile Ads (AdMob) FullScreenContentCallback: play-services-ads is not served on Maven Central.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
