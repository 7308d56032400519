package app.util;

import android.content.Context;
import android.util.Log;

import app.player.StringHelper;
import g.c.a.o;
import g.c.a.x.p;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the single request queue and the context from the latest getInstance call.
 */
public class RequestManager {

    public static RequestManager instance = null;
    public static o requestQueue;
    public static Context appContext;

    public RequestManager(Context context) {
        requestQueue = p.a(context);
    }

    public static RequestManager getInstance(Context context) {
        // Replaced on every call, even after the queue exists, so headers use the most recent
        // context.
        appContext = context;

        if (instance == null) {
            instance = new RequestManager(context.getApplicationContext());
        }

        return instance;
    }

    public static Map<String, String> getHeaders() {
        final Map<String, String> headers = new HashMap<>();
        headers.put("pkg-name", StringHelper.encode("com.example.streamapp.pro", appContext));
        headers.put("version", StringHelper.encode("1.0", appContext));
        return headers;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Logs and returns null when getInstance has not been called yet.
     */
    public static o getRequestQueue() {
        if (requestQueue != null) {
            return requestQueue;
        } else {
            Log.e("TAG", "getQueue: es nulo");
            return null;
        }
    }
}
