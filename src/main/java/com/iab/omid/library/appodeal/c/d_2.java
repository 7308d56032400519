/*
 * Walks a view tree on behalf of a visitor and measures views on screen. a(View, ...) hands each
 * direct child of a ViewGroup back to the visitor together with this walker, so the visitor drives
 * any recursion. A view that is not a group yields no children. At root level on API 21 and above,
 * children are visited in ascending Z order; everywhere else they keep plain child order. a(View)
 * returns what d.b.a builds from a view's screen x, y, width and height.
 */
package com.iab.omid.library.appodeal.c;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class d_2 implements a {
    /**
     * A reused buffer that getLocationOnScreen fills with x and then y on each call.
     */
    private final int[] a = new int[2];

    @Override
    public void a(View rootView, JSONObject objectStack, a.a_2 visitor, boolean isRootLevel) {
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            // getZ exists only from API 21, so older devices always take the plain child order.
            if (!isRootLevel || Build.VERSION.SDK_INT < 21) {
                a(viewGroup, objectStack, visitor);
            } else {
                b(viewGroup, objectStack, visitor);
            }
        }
    }

    private void a(ViewGroup viewGroup, JSONObject objectStack, a.a_2 visitor) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            visitor.a(viewGroup.getChildAt(i), this, objectStack);
        }
    }

    // visits the children grouped and sorted by their Z value
    private void b(ViewGroup viewGroup, JSONObject objectStack, a.a_2 visitor) {
        // Children are bucketed by their boxed Z value and the buckets are sorted ascending, while
        // each bucket keeps child order. Example: Z values 2, 0, 2 for children 0, 1, 2 give the
        // visit order 1, 0, 2.
        HashMap hashMap = new HashMap();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            ArrayList arrayList = (ArrayList) hashMap.get(childAt.getZ());
            if (arrayList == null) {
                arrayList = new ArrayList();
                hashMap.put(childAt.getZ(), arrayList);
            }
            arrayList.add(childAt);
        }
        ArrayList zValues = new ArrayList(hashMap.keySet());
        Collections.sort(zValues);
        Iterator it = zValues.iterator();
        while (it.hasNext()) {
            Iterator children = ((ArrayList) hashMap.get((Float) it.next())).iterator();
            while (children.hasNext()) {
                visitor.a((View) children.next(), this, objectStack);
            }
        }
    }

    @Override
    public JSONObject a(View view) {
        if (view == null) {
            // A null view yields zeros for all four values.
            return com.iab.omid.library.appodeal.d.b.a(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.a);
        int[] location = this.a;
        return com.iab.omid.library.appodeal.d.b.a(location[0], location[1], width, height);
    }
}
