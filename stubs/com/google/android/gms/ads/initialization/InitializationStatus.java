// Stand-in for Google Mobile Ads (AdMob) InitializationStatus: play-services-ads is not served on Maven Central.
package com.google.android.gms.ads.initialization;

/**
 * This has no getAdapterStatusMap, unlike AdMob's InitializationStatus.
 */
public interface InitializationStatus {
}
