/*
 * Stand-in for the OMID SDK's ad session registry (the vungle copy, obfuscated as b.a): every
 * session created (b()) and those started and not finished (c()).
 */
package com.iab.omid.library.vungle.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class a {
    private static final a a = new a();
    private final ArrayList<com.iab.omid.library.vungle.adsession.a> b = new ArrayList<>();
    private final ArrayList<com.iab.omid.library.vungle.adsession.a> c = new ArrayList<>();

    public static a a() {
        return a;
    }

    private a() {
    }

    // a session was created
    public void a(com.iab.omid.library.vungle.adsession.a adSession) {
        this.b.add(adSession);
    }

    // a session was started
    public void b(com.iab.omid.library.vungle.adsession.a adSession) {
        this.c.add(adSession);
    }

    // a session was finished
    public void c(com.iab.omid.library.vungle.adsession.a adSession) {
        this.b.remove(adSession);
        this.c.remove(adSession);
    }

    public Collection<com.iab.omid.library.vungle.adsession.a> b() {
        return Collections.unmodifiableCollection(this.b);
    }

    public Collection<com.iab.omid.library.vungle.adsession.a> c() {
        return Collections.unmodifiableCollection(this.c);
    }
}
