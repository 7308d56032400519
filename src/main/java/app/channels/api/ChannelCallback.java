package app.channels.api;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Receives channel results: messages, category labels with channel JSON, and favorites.
 */
public interface ChannelCallback {
    void showMessage(String response);

    void showChannels(String[] categories, JSONArray channels, int category, String image);

    void showFavorites(ArrayList<Integer> favorites);
}
