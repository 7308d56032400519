package app.channels.contract;

import g.c.a.u;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * View side of the router; showChannelInfo receives the raw channels response text.
 */
public interface ChannelViewCallback {

    void showMessage(String message);

    void showError(int reqCode, u error);

    void showChannels(String[] channels, JSONArray imgurls, int pos, String time);

    void showFavorites(ArrayList<Integer> favorites);

    void showChannelInfo(String etag);
}
