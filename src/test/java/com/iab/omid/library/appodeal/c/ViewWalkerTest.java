package com.iab.omid.library.appodeal.c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewWalkerTest {
    @Test
    public void visitsRootChildrenInZOrderAndReportsGeometry() throws Exception {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        View[] children = new View[3];
        // Children 0 and 2 tie at z 2; child 1 is lowest at z 0.
        float[] z = {2f, 0f, 2f};
        for (int i = 0; i < 3; i++) {
            children[i] = new View(root.getContext());
            children[i].setZ(z[i]);
            root.addView(children[i]);
        }
        d_2 walker = new d_2();
        List<View> visited = new ArrayList<>();
        a.a_2 visitor = (view, processor, objectStack) -> visited.add(view);

        walker.a(root, new JSONObject(), visitor, true);
        // With true, children come sorted by z ascending with ties in insertion order: 1 (z 0),
        // then 0 and 2 (both z 2).
        assertEquals(Arrays.asList(children[1], children[0], children[2]), visited);
        visited.clear();
        walker.a(root, new JSONObject(), visitor, false);
        // With false, insertion order regardless of z.
        assertEquals(Arrays.asList(children[0], children[1], children[2]), visited);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 50);
        params.leftMargin = 10;
        params.topMargin = 20;
        children[0].setLayoutParams(params);
        // Attached to an activity so the layout pass gives real on-screen positions.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        int[] rootOnScreen = new int[2];
        root.getLocationOnScreen(rootOnScreen);
        JSONObject geometry = walker.a(children[0]);
        // Screen coordinates: the root's screen position plus the margins, so a root at (0, 0)
        // gives (10, 20).
        assertEquals(rootOnScreen[0] + 10, geometry.getInt("x"));
        assertEquals(rootOnScreen[1] + 20, geometry.getInt("y"));
        assertEquals(100, geometry.getInt("width"));
        assertEquals(50, geometry.getInt("height"));
    }
}
