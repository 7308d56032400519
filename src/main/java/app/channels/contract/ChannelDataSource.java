/*
 * Work side of the channel flow; ChannelDataSourceImpl implements it and reports each outcome
 * through a ChannelRouterApi.
 */
package app.channels.contract;

import app.model.Channel;

import java.util.ArrayList;

public interface ChannelDataSource {

    void handleResult(Channel channel);

    void fetchChannels(int channelId, int linkId);

    void saveFavorites(ArrayList<Integer> favorites);

    void refresh();

    void loadFavorites();
}
