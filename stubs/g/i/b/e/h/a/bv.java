/*
 * Stand-in for Google Mobile Ads' request parameter collector (obfuscated as g.i.b.e.h.a.bv), which
 * zzc fills: network extras keyed by their class (n), an extras bundle per mediation adapter class (o)
 * and per custom event class (p), each keyed by the class name. A later call for the same key
 * replaces the earlier value.
 */
package g.i.b.e.h.a;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;

public final class bv {
    private final HashMap<Class<? extends NetworkExtras>, NetworkExtras> a = new HashMap<>();
    private final Bundle b = new Bundle();
    private final Bundle c = new Bundle();

    public final void n(NetworkExtras networkExtras) {
        this.a.put(networkExtras.getClass(), networkExtras);
    }

    public final void o(Class<? extends MediationAdapter> cls, Bundle bundle) {
        this.b.putBundle(cls.getName(), bundle);
    }

    public final void p(Class<? extends CustomEvent> cls, Bundle bundle) {
        this.c.putBundle(cls.getName(), bundle);
    }

    public final <T extends NetworkExtras> T getNetworkExtras(Class<T> cls) {
        return cls.cast(this.a.get(cls));
    }

    public final Bundle getNetworkExtrasBundle(Class<? extends MediationAdapter> cls) {
        return this.b.getBundle(cls.getName());
    }

    public final Bundle getCustomEventExtrasBundle(Class<? extends CustomEvent> cls) {
        return this.c.getBundle(cls.getName());
    }
}
