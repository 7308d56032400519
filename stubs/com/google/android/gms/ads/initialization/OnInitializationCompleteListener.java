// Stand-in for Google Mobile Ads (AdMob) OnInitializationCompleteListener: play-services-ads is not served on Maven Central.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
