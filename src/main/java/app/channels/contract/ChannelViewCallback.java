package app.channels.contract;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Display side of the channel flow; ChannelRouter forwards here messages, Volley errors with a
 * request code, link lists, favorites and raw channel info.
 */
public interface ChannelViewCallback {

    void showMessage(String message);

    void showError(int reqCode, VolleyError error);

    void showChannels(String[] nombre, JSONArray links, int channelId, String title);

    void showFavorites(ArrayList<Integer> favorites);

    void showChannelInfo(String response);
}
