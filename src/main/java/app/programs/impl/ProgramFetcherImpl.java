/*
 * Issues program requests for a ChannelScreen router: showItem fetches one program's content for a
 * channel and refresh fetches the program list. Both queue POST requests on the shared Volley
 * queue, fill headers and encrypted tk and uid parameters only when Volley sends them, and deliver
 * the response body or error asynchronously to the router.
 */
package app.programs.impl;


import app.Constants;
import app.model.ChannelDetail;
import app.player.Encryptor;
import app.ui.callback.ChannelScreen;
import app.ui.callback.ItemCallback;
import app.util.AppSettings;
import app.util.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Program-side counterpart of ChannelDataSourceImpl. It builds requests the same way, and its
 * results go to the ChannelScreen router through showText, showEvents and showError.
 */
public class ProgramFetcherImpl implements ItemCallback {

    /**
     * Set once by the constructor; every response and error from this fetcher goes here.
     */
    public ChannelScreen router;
    /**
     * One Encryptor per instance, used when Volley requests the parameters of each queued request.
     */
    public Encryptor encryptor;

    public ProgramFetcherImpl(ChannelScreen router) {
        encryptor = new Encryptor();
        this.router = router;
    }

    @Override
    public void showItem(ChannelDetail event, int channelId) {
        // The options ("opciones") must start with a decimal integer, optionally followed by "?" and more
        // text, e.g. "12?x" yields 12. Anything else throws NumberFormatException before any
        // request is built.
        int prog = Integer.parseInt(event.getOptions().split("\\?")[0]);

        // Padded like the channel URL: prog 12 and channelId 5 give base URL + "012/005/".
        String URL = Constants.getBaseUrl() + String.format("%03d", prog) + "/" + String.format("%03d", channelId) + "/";
        // The body goes to router.showText, and any Volley error to showError with request code 0.
        StringRequest request = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An exception thrown by showText is printed rather than leaving the
                        // Volley listener.
                        try {
                            router.showText(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                router.showError(0, error);
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                // Headers come from RequestManager, as in refresh.
                return RequestManager.getHeaders();
            }

            @Override
            public Map<String, String> getParams() {
                // The time is read when Volley asks for params, so each send carries a fresh
                // token.
                try {
                    Date currentTime = Calendar.getInstance().getTime();
                    HashMap<String, String> hashMap = new HashMap<>();
                    String TK = AppSettings.getString("TK");
                    String date = String.valueOf(currentTime);
                    // The tk plaintext joins a fixed prefix, the stored TK setting and
                    // Date.toString of the current time with "?" separators before encryption and
                    // encoding; uid below encrypts Constants.UID the same way.
                    hashMap.put("tk", Encryptor.encode(encryptor.encrypt("application/woxi?" + TK + "?" + date)));
                    hashMap.put("uid", Encryptor.encode(encryptor.encrypt(Constants.UID)));
                    return hashMap;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Reached only when building the params throws; Volley then sends the POST with no
                // body.
                return null;
            }
        };

        // Queued only; showItem returns before any response arrives.
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    public void refresh() {
        // The response text goes to showEvents, and failures are reported with request code 0, as
        // showItem's are.
        StringRequest jsonReq = new StringRequest(Request.Method.POST, Constants.getProgramsUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Unlike showItem's listener, no try surrounds this call, so an exception
                        // from showEvents is not caught here.
                        router.showEvents(s);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                router.showError(0, error);
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {

                return RequestManager.getHeaders();
            }
            @Override
            public Map<String, String> getParams() {
                // Same tk and uid construction as showItem, computed at send time.
                try {
                    Date currentTime = Calendar.getInstance().getTime();
                    HashMap<String, String> hashMap = new HashMap<>();
                    String TK = AppSettings.getString("TK");
                    String date = String.valueOf(currentTime);
                    hashMap.put("tk", Encryptor.encode(encryptor.encrypt("application/woxi?" + TK + "?" + date)));
                    hashMap.put("uid", Encryptor.encode(encryptor.encrypt(Constants.UID)));
                    return hashMap;
                } catch (Exception ex) {
                    // A failure here is printed and the request goes out without parameters.
                    ex.printStackTrace();
                }
                return null;
            }
        };


        // Queued on the same shared queue as showItem's requests.
        RequestManager.getRequestQueue().add(jsonReq);
    }
}
