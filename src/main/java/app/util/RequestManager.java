/*
 * Owns the app's single Volley request queue and the application context used to build request
 * headers, both in static fields. getInstance must be called with a context before
 * getRequestQueue, getHeaders or getAppContext; until then the queue and the context are null.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import app.player.StringHelper;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class RequestManager {

    public static RequestManager instance = null;
    public static RequestQueue requestQueue;
    public static Context appContext;

    public RequestManager(Context context) {
        // Volley.newRequestQueue also starts the queue, so requests added later are dispatched at
        // once.
        requestQueue = Volley.newRequestQueue(context);
    }

    public static RequestManager getInstance(Context context) {
        // Replaced on every call, even after the queue exists; the application context is kept, so
        // no activity is held.
        appContext = context.getApplicationContext();

        if (instance == null) {
            instance = new RequestManager(context.getApplicationContext());
        }

        return instance;
    }

    public static Map<String, String> getHeaders() {
        // A new map is built on each call, from the package name and version text, each encoded
        // with the stored context.
        final Map<String, String> headers = new HashMap<>();
        headers.put("pkg-name", StringHelper.encode("com.example.streamapp.pro", appContext));
        headers.put("version", StringHelper.encode("1.0", appContext));
        return headers;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static RequestQueue getRequestQueue() {
        if (requestQueue != null) {
            return requestQueue;
        } else {
            Log.e("TAG", "getQueue: es nulo");
            // Logs the missing queue and returns null; the null check is left to the caller.
            return null;
        }
    }
}
