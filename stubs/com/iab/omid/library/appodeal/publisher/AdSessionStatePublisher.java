/*
 * Stand-in for the OMID SDK's AdSessionStatePublisher (the appodeal copy). The real one passes the
 * session's state to the measurement script; this one keeps the app state it was last told:
 * "foregrounded" or "backgrounded" (null before the first call).
 */
package com.iab.omid.library.appodeal.publisher;

public class AdSessionStatePublisher {
    private String a;

    public void a(boolean foreground) {
        this.a = foreground ? "foregrounded" : "backgrounded";
    }

    public String getAppState() {
        return this.a;
    }
}
