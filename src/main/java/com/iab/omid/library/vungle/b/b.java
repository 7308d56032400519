/*
 * Tracks whether the app is in the foreground or the background for ad sessions, using a single
 * instance that a(Context) registers for activity lifecycle callbacks. Resuming any activity marks
 * the app as foreground. Pausing marks it as background only when the process is not at foreground
 * importance and no active ad view still has window focus. Every change passes through a(boolean),
 * which reacts only to a real change. While tracking is on, between b() and c(), it pushes the new
 * state to every session and to the listener.
 */
package com.iab.omid.library.vungle.b;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

public class b implements Application.ActivityLifecycleCallbacks {
    /**
     * Created eagerly and never replaced, so a() always hands out this one instance.
     */
    private static b a_4 = new b();
    private a d;
    // whether the app is currently considered to be in the background
    private boolean c;
    // whether tracking is active
    private boolean b;

    public interface a {
        void a(boolean foreground);
    }

    public static b a() {
        return a_4;
    }

    private b() {
    }

    /**
     * Only a change of state does anything. While tracking is off, the new value is stored without
     * being published.
     */
    private void a(boolean background) {
        if (this.c != background) {
            this.c = background;
            if (this.b) {
                e();
                a listener = this.d;
                if (listener != null) {
                    // The listener receives the inverse of background, so true means foreground.
                    listener.a(!background);
                }
            }
        }
    }

    /**
     * Publishes foreground as the inverse of c to the state publisher of each session returned by
     * a.a().b().
     */
    private void e() {
        boolean foreground = !this.c;
        for (com.iab.omid.library.vungle.adsession.a adSession : com.iab.omid.library.vungle.b.a.a().b()) {
            adSession.getAdSessionStatePublisher().a(foreground);
        }
    }

    public void a(Context context) {
        // Only an Application context registers the callbacks. Any other context is ignored and
        // the state never changes.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        a(false);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Below API 16 a pause never changes the state.
        if (Build.VERSION.SDK_INT >= 16) {
            ActivityManager.RunningAppProcessInfo processInfo = d();
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so any other importance counts
            // as not foreground.
            boolean notForeground = processInfo.importance != 100;
            boolean noViewFocused = true;
            // the app counts as backgrounded only if no active ad view still has window focus
            for (com.iab.omid.library.vungle.adsession.a adSession : com.iab.omid.library.vungle.b.a.a().c()) {
                if (adSession.e()) {
                    View adView = adSession.d();
                    if (adView != null && adView.hasWindowFocus()) {
                        noViewFocused = false;
                    }
                }
            }
            // Example: pausing one activity while another activity of this app comes up leaves
            // importance at 100, so this passes false and nothing changes.
            a(notForeground && noViewFocused);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void a(a listener) {
        this.d = listener;
    }

    /**
     * Starts tracking, resets the state to foreground and publishes it to every session at once,
     * without calling the listener.
     */
    public void b() {
        this.b = true;
        this.c = false;
        e();
    }

    /**
     * Stops tracking, resets the state to foreground and drops the listener. The lifecycle
     * callbacks stay registered.
     */
    public void c() {
        this.b = false;
        this.c = false;
        this.d = null;
    }

    /**
     * Fills a fresh RunningAppProcessInfo for the current process from
     * ActivityManager.getMyMemoryState.
     */
    public ActivityManager.RunningAppProcessInfo d() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return runningAppProcessInfo;
    }
}
