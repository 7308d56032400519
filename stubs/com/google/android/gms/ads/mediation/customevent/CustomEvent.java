/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.customevent.CustomEvent (the
 * type of a custom event class whose extras a request carries). No member is called.
 */
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
