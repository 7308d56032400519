/*
 * Runs the startup sync. authenticate signs in anonymously with Firebase and stores the user id in
 * Constants.UID, and start posts a form request to the config endpoint through the shared Volley
 * queue and hands the raw reply text to the view's showConfig. The request body is built from
 * Constants.UID when Volley sends the request, not when fetchConfig is called. Failures of the
 * config request reach the view only as setState codes.
 */
package app.sync.impl;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import app.ApiConfig;
import app.Constants;
import app.player.Encryptor;
import app.player.StringHelper;
import app.sync.contract.SyncContract;
import app.sync.contract.SyncPresenter;
import app.util.AuthHelper;
import app.util.RequestManager;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ChannelSyncPresenter implements SyncPresenter {

    /**
     * Receives results; ChannelSyncBridge passes itself here.
     */
    public SyncContract view;
    public Encryptor encoder;

    public ChannelSyncPresenter(SyncContract view) {
        this.view = view;
        this.encoder = new Encryptor();
    }

    @Override
    public void start() {

        fetchConfig();
    }

    public void fetchConfig() {
        // POST, so getParams is sent as the form body. Volley calls getHeaders and getParams on
        // its network thread when it sends the request, not at construction time.
        StringRequest configRequest = new StringRequest(Request.Method.POST,
                ApiConfig.getConfigUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.e("TAG", "onResponse: succesfull");

                            // Exceptions thrown by showConfig, such as a JSONException, are
                            // logged and reported as state 1.
                            view.showConfig(response);
                        } catch (Exception e) {
                            Log.e("TAG", "onResponse: crash trayendo canales " + e.getMessage());
                            view.setState(1);

                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // If the error has no message, the concatenation logs the text "null".
                        Log.e("TAG", "onErrorResponse: Volley Error: " + error.getMessage());

                        // Sends 0 and then 1, in that order, whereas a failed showConfig on the
                        // response path sends only 1.
                        view.setState(0);
                        view.setState(1);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                // Reads RequestManager's stored application context, which stays null until
                // RequestManager.getInstance has run.
                return RequestManager.getHeaders();
            }

            @Override
            public Map<String, String> getParams() {
                try {
                    // Date.toString has one-second resolution, so two requests in the same second
                    // build identical plain text before encryption.
                    Date date = Calendar.getInstance()
                            .getTime();

                    Map<String, String> Parameters = new HashMap<>();
                    String id = Constants.UID;
                    // The plain text joins a fixed prefix, the current UID and the date with '?',
                    // for example prefix?u1?<date text> when the UID is u1. A null UID would enter
                    // as the text "null".
                    Parameters.put("tk", Encryptor.encode(encoder.encrypt("application/woxi" + "?" + id + "?" + String.valueOf(date))));
                    Parameters.put("fecha_puntos", "0");
                    // The device id is hashed, then encoded with the app context, then
                    // URL-encoded; the one-argument URLEncoder.encode uses the platform default
                    // charset.
                    Parameters.put("uid", URLEncoder.encode(StringHelper.encode(StringHelper.hash(StringHelper.getDeviceId()),
                            RequestManager.getAppContext())));
                    return Parameters;
                } catch (Exception e) {
                    e.printStackTrace();

                    return null;
                }
            }
        };

        // RequestManager.getInstance must have run first, otherwise getRequestQueue returns null
        // and this call throws.
        RequestManager.getRequestQueue().add(configRequest);
    }

    @Override
    public void authenticate() {
        // getAuthTask uses AuthHelper's static auth, which is set only once AuthHelper.getInstance
        // has run. Sign-in is asynchronous, and this listener fires when it ends.
        AuthHelper.getAuthTask().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    if (task != null) {
                        AuthResult result = task.getResult();
                        // Only on success is the user's identifier stored. The fetch is not
                        // started here: the view starts it after sign-in either way.
                        Constants.UID = result.getUser().getUid();

                        view.setAuthenticated(true);
                    }
                } else {
                    // On failure a fixed fallback id is stored.
                    Constants.UID = "AFT123";

                    view.setAuthenticated(false);
                }
            }
        });
    }
}
