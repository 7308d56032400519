package app.channels.impl;

import android.text.TextUtils;
import android.util.Log;

import app.Constants;
import app.channels.contract.ChannelDataSource;
import app.channels.contract.ChannelRouterApi;
import app.model.Channel;
import app.player.Encryptor;
import app.util.AppSettings;
import app.util.RequestManager;

import g.c.a.p;
import g.c.a.u;
import g.c.a.x.n;
import g.i.e.f_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds channel requests and hands every result back to the router it was built with; it never
 * calls the view directly.
 */
public class ChannelDataSourceImpl implements ChannelDataSource {

    public ChannelRouterApi router;
    public Encryptor encryptor;

    public ChannelDataSourceImpl(ChannelRouterApi router) {
        encryptor = new Encryptor();
        this.router = router;
    }

    @Override
    public void handleResult(Channel channel) {
        if (!TextUtils.isEmpty(AppSettings.getString("TK")) && !TextUtils.isEmpty(Constants.UID)) {
        }

        JSONArray img_url = channel.getItems();
        String[] nombre = new String[img_url.length()];
        // With more than one item the numbered list is shown. With exactly one item, that channel
        // is fetched straight away. With none, getJSONObject(0) throws and nothing is shown.
        if (img_url.length() > 1) {
            for (int i = 0; i < img_url.length(); i++) {
                try {
                    JSONObject jsObj = img_url.getJSONObject(i);
                    int idx = Integer.parseInt(jsObj.getString("id"));
                    // Labels are numbered from one, e.g. index 0 with nombre "News" becomes "1.
                    // News". An item whose fields fail to parse leaves a null slot in the array.
                    nombre[i] = (i + 1) + ". " + jsObj.getString("nombre");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            router.showChannels(nombre, img_url, channel.getCategory(), channel.getImgUrl());
        } else {
            try {
                // id must be a decimal integer string; otherwise parseInt throws
                // NumberFormatException, which this catch does not handle.
                JSONObject jsObj = img_url.getJSONObject(0);
                int idx = Integer.parseInt(jsObj.getString("id"));
                fetchChannels(channel.getCategory(), idx);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void fetchChannels(int pos, int i) {

        // Here pos is the category and i the item id, in the interface's order. Both are
        // zero-padded to three digits, e.g. 7 and 12 give base URL + "007/012/". Values above 999
        // keep all their digits.
        String URL = Constants.getBaseUrl() + String.format("%03d", pos) + "/" + String.format("%03d", (i)) + "/";
        n request = new n(1, URL,
                new p.b<String>() {
                    @Override
                    public void a(String response) {
                        try {
                            router.showMessage(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new p.a() {
            @Override
            public void a(u error) {
            }
        }
        ) {
            @Override
            public Map<String, String> m() throws g.c.a.a {
                return RequestManager.getHeaders();
            }

            @Override
            public Map<String, String> o() {
                try {
                    Date currentTime = Calendar.getInstance().getTime();
                    HashMap<String, String> hashMap = new HashMap<>();
                    String TK = AppSettings.getString("TK");
                    String date = String.valueOf(currentTime);
                    // tk mixes the stored TK with the current time, so the plaintext changes
                    // between requests. The same recipe is repeated in refresh and in
                    // ProgramFetcherImpl, and all copies must change together.
                    hashMap.put("tk", Encryptor.encode(encryptor.encrypt("application/woxi?" + TK + "?" + date)));
                    hashMap.put("uid", Encryptor.encode(encryptor.encrypt(Constants.UID)));
                    return hashMap;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        };

        RequestManager.getRequestQueue().a(request);
    }

    @Override
    public void saveFavorites(ArrayList<Integer> favorites) {
        // favorites must be non-null, since size() is read before storing.
        Log.e("TAG", "setChannelsFavorites: size" + favorites.size());
        AppSettings.setFavorites(new f_2().u(favorites));
    }

    @Override
    public void refresh() {
        if (!TextUtils.isEmpty(AppSettings.getString("TK")) && !TextUtils.isEmpty(Constants.UID)) {
        }

        // The raw response goes to showChannelInfo, and failures are reported with request code 0.
        n jsonReq = new n(1, Constants.getChannelsUrl(),
                new p.b<String>() {
                    @Override
                    public void a(String s) {
                        router.showChannelInfo(s);
                    }
                }, new p.a() {
            @Override
            public void a(u error) {
                router.showError(0, error);
            }
        }
        ) {
            @Override
            public Map<String, String> m() throws g.c.a.a {

                return RequestManager.getHeaders();
            }

            @Override
            public Map<String, String> o() {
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


        RequestManager.getRequestQueue().a(jsonReq);
    }

    @Override
    public void loadFavorites() {
        ArrayList<Integer> favorites = new ArrayList<>();

        // The empty list above is always replaced by what AppSettings.getFavorites yields after
        // conversion.
        favorites = new f_2().m(AppSettings.getFavorites(), new g.i.e.a0.a<ArrayList<Integer>>() {
        }.f());

        router.showFavorites(favorites);
    }
}
