/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.MediationAdapter (the type of
 * a mediation adapter class whose extras a request carries). No member is called.
 */
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
