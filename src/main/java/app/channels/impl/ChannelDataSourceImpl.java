/*
 * Performs the channel work for a ChannelRouterApi and reports every outcome back to it.
 * handleResult either lists a channel's links or, with a single link, goes straight to
 * fetchChannels. fetchChannels and refresh queue POST requests on the shared Volley queue, and
 * their responses and errors return later through the router. Favorites live in AppSettings as a
 * Gson-encoded integer list, written by saveFavorites and read back by loadFavorites.
 */
package app.channels.impl;

import android.util.Log;

import app.Constants;
import app.channels.contract.ChannelDataSource;
import app.channels.contract.ChannelRouterApi;
import app.model.Channel;
import app.player.Encryptor;
import app.util.AppSettings;
import app.util.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelDataSourceImpl implements ChannelDataSource {

    /**
     * Receives every result, including those delivered later from queued Volley callbacks; set
     * once by the constructor.
     */
    public ChannelRouterApi router;
    /**
     * One Encryptor per instance, used by the getParams of every request this object builds.
     */
    public Encryptor encryptor;

    public ChannelDataSourceImpl(ChannelRouterApi router) {
        encryptor = new Encryptor();
        this.router = router;
    }

    @Override
    public void handleResult(Channel channel) {
        JSONArray links = channel.getItems();
        String[] nombre = new String[links.length()];
        // With two or more links the user picks one from the labels; with one, that link is
        // fetched directly. An empty array makes getJSONObject(0) throw JSONException, which is
        // printed, and nothing is fetched or shown.
        if (links.length() > 1) {
            for (int i = 0; i < links.length(); i++) {
                try {
                    JSONObject jsObj = links.getJSONObject(i);
                    int idx = Integer.parseInt(jsObj.getString("id"));
                    // Labels are numbered from one, e.g. index 0 with nombre "News" becomes "1.
                    // News". An item without a nombre gets an empty name; one whose id fails to
                    // parse leaves a null slot in the array.
                    nombre[i] = (i + 1) + ". " + jsObj.optString("nombre");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Called once after the loop, so labels whose JSON read threw JSONException stay null
            // in the array passed on.
            router.showChannels(nombre, links, channel.getId(), channel.getName());
        } else {
            try {
                JSONObject jsObj = links.getJSONObject(0);
                int idx = Integer.parseInt(jsObj.getString("id"));
                // The channel's own id and the single link's parsed id become the two URL
                // segments.
                fetchChannels(channel.getId(), idx);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void fetchChannels(int channelId, int linkId) {

        // Both ids are zero-padded to three digits, e.g. 7 and 12 give base URL + "007/012/". Values
        // above 999 keep all their digits.
        String URL = Constants.getBaseUrl() + String.format("%03d", channelId) + "/" + String.format("%03d", linkId) + "/";
        // The raw response body goes to router.showMessage and any Volley error to showError with
        // request code 0.
        StringRequest request = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An exception thrown by the router's showMessage is printed here rather
                        // than leaving the Volley listener.
                        try {
                            router.showMessage(response);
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
                // Headers come from RequestManager, the same source every request in this class
                // uses.
                return RequestManager.getHeaders();
            }

            @Override
            public Map<String, String> getParams() {
                // Params are built when Volley asks for them, so the current time in tk is read at
                // send time and each request gets a fresh value.
                try {
                    Date currentTime = Calendar.getInstance().getTime();
                    HashMap<String, String> hashMap = new HashMap<>();
                    String TK = AppSettings.getString("TK");
                    String date = String.valueOf(currentTime);
                    // The tk plaintext joins a fixed prefix, the stored TK setting and
                    // Date.toString of the current time with "?" separators, then is encrypted and
                    // encoded.
                    hashMap.put("tk", Encryptor.encode(encryptor.encrypt("application/woxi?" + TK + "?" + date)));
                    hashMap.put("uid", Encryptor.encode(encryptor.encrypt(Constants.UID)));
                    return hashMap;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Reached only when building the params throws; Volley then sends the POST without
                // a body.
                return null;
            }
        };

        // Only queued here; the method returns before any response arrives.
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    public void saveFavorites(ArrayList<Integer> favorites) {
        // Calling size() means a null list throws NullPointerException before anything is stored.
        Log.e("TAG", "setChannelsFavorites: size" + favorites.size());
        // The whole stored list is replaced by its JSON array text, e.g. [3, 7] is stored as
        // "[3,7]".
        AppSettings.setFavorites(new Gson().toJson(favorites));
    }

    @Override
    public void refresh() {
        // Same headers and tk/uid params as fetchChannels, but the response body goes unchanged to
        // showChannelInfo with no try around it.
        StringRequest jsonReq = new StringRequest(Request.Method.POST, Constants.getChannelsUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        router.showChannelInfo(s);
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
                try {
                    Date currentTime = Calendar.getInstance().getTime();
                    HashMap<String, String> hashMap = new HashMap<>();
                    String TK = AppSettings.getString("TK");
                    String date = String.valueOf(currentTime);
                    hashMap.put("tk", Encryptor.encode(encryptor.encrypt("application/woxi?" + TK + "?" + date)));
                    hashMap.put("uid", Encryptor.encode(encryptor.encrypt(Constants.UID)));
                    return hashMap;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        };


        RequestManager.getRequestQueue().add(jsonReq);
    }

    @Override
    public void loadFavorites() {
        ArrayList<Integer> favorites = new ArrayList<>();

        // The empty list is overwritten by Gson's parse of the stored JSON; Gson returns null for
        // a null or empty string, so showFavorites may then receive null.
        favorites = new Gson().fromJson(AppSettings.getFavorites(), new com.google.gson.reflect.TypeToken<ArrayList<Integer>>() {
        }.getType());

        // Delivered synchronously, unlike the network results of fetchChannels and refresh.
        router.showFavorites(favorites);
    }
}
