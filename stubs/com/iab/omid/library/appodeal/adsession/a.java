/*
 * Stand-in for the OMID SDK's ad session (the appodeal copy, obfuscated as adsession.a). A session
 * watches one ad view: creating it enters it into the registry b.a, start() makes it active and
 * finish() takes it out again. Its state publisher carries the app's foreground state.
 */
package com.iab.omid.library.appodeal.adsession;

import android.view.View;

import com.iab.omid.library.appodeal.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;

public class a {
    private final AdSessionStatePublisher a = new AdSessionStatePublisher();
    // the ad view is held weakly, so a forgotten session does not keep its screen alive
    private final WeakReference<View> b;
    private boolean c; // started
    private boolean d; // finished

    public a(View adView) {
        this.b = new WeakReference<>(adView);
        com.iab.omid.library.appodeal.b.a.a().a(this);
    }

    public void start() {
        if (this.c || this.d) {
            return;
        }
        this.c = true;
        com.iab.omid.library.appodeal.b.a.a().b(this);
    }

    public void finish() {
        if (this.d) {
            return;
        }
        this.d = true;
        com.iab.omid.library.appodeal.b.a.a().c(this);
    }

    // the ad view, or null once it is gone
    public View d() {
        return this.b.get();
    }

    // started and not yet finished
    public boolean e() {
        return this.c && !this.d;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return this.a;
    }
}
