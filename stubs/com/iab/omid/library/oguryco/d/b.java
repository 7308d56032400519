/*
 * Stand-in for the OMID SDK's JSON helper (the oguryco copy, obfuscated as d.b): the geometry
 * object {x, y, width, height} of a view.
 */
package com.iab.omid.library.oguryco.d;

import org.json.JSONException;
import org.json.JSONObject;

public final class b {
    private b() {
    }

    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject geometry = new JSONObject();
        try {
            geometry.put("x", x);
            geometry.put("y", y);
            geometry.put("width", width);
            geometry.put("height", height);
        } catch (JSONException e) {
            // put(String, int) throws only for a null name
            throw new IllegalStateException(e);
        }
        return geometry;
    }
}
