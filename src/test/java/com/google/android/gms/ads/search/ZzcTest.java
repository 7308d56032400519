package com.google.android.gms.ads.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import g.i.b.e.h.a.bv;

@RunWith(RobolectricTestRunner.class)
public class ZzcTest {
    /**
     * Empty types: the test only needs distinct classes to key the extras by.
     */
    static class Extras implements NetworkExtras {
    }

    interface Adapter extends MediationAdapter {
    }

    interface Event extends CustomEvent {
    }

    @Test
    public void collectsQueryAndParameters() {
        Extras extras = new Extras();
        Bundle adapterExtras = new Bundle();
        Bundle eventExtras = new Bundle();
        zzc builder = new zzc().zzd("football").zza(extras).zzb(Adapter.class, adapterExtras).zzc(Event.class, eventExtras);

        assertEquals("football", zzc.zze(builder));
        bv params = zzc.zzf(builder);
        // assertSame: the very instances passed in must come back, not copies.
        assertSame(extras, params.getNetworkExtras(Extras.class));
        assertSame(adapterExtras, params.getNetworkExtrasBundle(Adapter.class));
        assertSame(eventExtras, params.getCustomEventExtrasBundle(Event.class));
    }
}
