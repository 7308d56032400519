/*
 * Combines request-side calls (result handling, fetching, favorites saving, refresh) with the
 * display callbacks for messages, link lists and favorites in one interface.
 */
package app.channels.api;

import app.model.Channel;

import java.util.ArrayList;

import org.json.JSONArray;

public interface ChannelScreen {

    void handleResult(Channel channel);

    void showMessage(String message);

    void fetchChannels(int channelId, int linkId);

    void showChannels(String[] nombre, JSONArray links, int channelId, String title);

    void saveFavorites(ArrayList<Integer> favorites);

    void refresh();

    void showFavorites(ArrayList<Integer> favorites);
}
