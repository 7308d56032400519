/*
 * Stand-in for the OMID SDK's AdSessionStatePublisher (the vungle copy). The real one passes the
 * session's state to the measurement script; this one keeps the app state it was last told:
 * "foregrounded" or "backgrounded" (null before the first call).
 */
package com.iab.omid.library.vungle.publisher;

public class AdSessionStatePublisher {
    private String a;

    public void a(boolean foreground) {
        this.a = foreground ? "foregrounded" : "backgrounded";
    }

    public String getAppState() {
        return this.a;
    }
}
