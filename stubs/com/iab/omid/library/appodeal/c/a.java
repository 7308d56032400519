/*
 * Stand-in for the OMID SDK's view processor interface (the appodeal copy, obfuscated as c.a):
 * reports a view's geometry and walks its children, handing each child to a visitor (a_2).
 */
package com.iab.omid.library.appodeal.c;

import android.view.View;

import org.json.JSONObject;

public interface a {
    JSONObject a(View view);

    void a(View rootView, JSONObject objectStack, a_2 visitor, boolean isRootLevel);

    interface a_2 {
        void a(View view, a processor, JSONObject objectStack);
    }
}
