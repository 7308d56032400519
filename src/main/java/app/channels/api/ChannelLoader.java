/*
 * Contract for the work side of a channel flow: handle results, fetch links, store favorites,
 * refresh.
 */
package app.channels.api;

import app.model.Channel;

import java.util.ArrayList;

public interface ChannelLoader {

    void handleResult(Channel channel);

    void fetchChannels(int channelId, int linkId);

    void saveFavorites(ArrayList<Integer> favorites);

    void refresh();
}
