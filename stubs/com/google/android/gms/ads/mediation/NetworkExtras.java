/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.NetworkExtras (an ad network's
 * extra request parameters, keyed by their class). No member is called.
 */
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
