package com.iab.omid.library.appodeal.b;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStateTrackerTest {
    @Test
    public void tellsListenerAndSessionsWhenAppGoesToBackgroundAndBack() {
        Application app = RuntimeEnvironment.getApplication();
        com.iab.omid.library.appodeal.adsession.a session = new com.iab.omid.library.appodeal.adsession.a(new View(app));
        // Started first so it receives the app-state changes asserted below.
        session.start();
        List<Boolean> told = new ArrayList<>();
        b tracker = b.a();
        tracker.a(app);
        tracker.a(told::add);
        tracker.b();
        try {
            assertEquals("foregrounded", session.getAdSessionStatePublisher().getAppState());
            ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

            // the system moves the process to the background, then the activity pauses
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
            // Only this process is listed, so its importance is the one the tracker reads.
            process.pid = Process.myPid();
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
            controller.pause();
            // The pause reports false exactly once.
            assertEquals(Arrays.asList(false), told);
            assertEquals("backgrounded", session.getAdSessionStatePublisher().getAppState());

            // Resume reports true even though the process list still says cached.
            controller.resume();
            assertEquals(Arrays.asList(false, true), told);
            assertEquals("foregrounded", session.getAdSessionStatePublisher().getAppState());
        } finally {
            // Cleanup runs even when an assertion fails, so no running session or tracker is left
            // for the next test.
            tracker.c();
            session.finish();
        }
    }
}
