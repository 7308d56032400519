/*
 * Chainable builder in which each setter returns this same instance. zza, zzb and zzc pass their
 * arguments to the one bv instance made with the builder, and zzd stores a query string. The
 * static zze and zzf read those two values back out.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import g.i.b.e.h.a.bv;

public final class zzc {
    private String zzb;
    private final bv zza = new bv();

    public final zzc zza(NetworkExtras networkExtras) {
        bv params = this.zza;
        params.n(networkExtras);
        return this;
    }

    public final zzc zzb(Class<? extends MediationAdapter> cls, Bundle bundle) {
        bv params = this.zza;
        params.o(cls, bundle);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> cls, Bundle bundle) {
        bv params = this.zza;
        params.p(cls, bundle);
        return this;
    }

    /**
     * The query is not checked: a later call replaces it, and null is stored as given.
     */
    public final zzc zzd(String query) {
        this.zzb = query;
        return this;
    }

    public static String zze(zzc builder) {
        return builder.zzb;
    }

    public static bv zzf(zzc builder) {
        return builder.zza;
    }
}
