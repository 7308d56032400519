/*
 * Joins both directions of the channel flow: ChannelRouter passes request-side calls down to its
 * ChannelDataSource and hands display calls, including Volley errors and raw channel info, to its
 * ChannelViewCallback.
 */
package app.channels.contract;

import app.model.Channel;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;

public interface ChannelRouterApi {

    void handleResult(Channel channel);

    void showMessage(String message);

    void showError(int reqCode, VolleyError error);

    void fetchChannels(int channelId, int linkId);

    void showChannels(String[] nombre, JSONArray links, int channelId, String title);

    void saveFavorites(ArrayList<Integer> favorites);

    void refresh();

    void loadFavorites();

    void showFavorites(ArrayList<Integer> favorites);

    void showChannelInfo(String response);
}
