package app.channels.api;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Receives channel results: messages, link labels with link JSON, and favorites.
 */
public interface ChannelCallback {
    void showMessage(String response);

    void showChannels(String[] nombre, JSONArray links, int channelId, String title);

    void showFavorites(ArrayList<Integer> favorites);
}
