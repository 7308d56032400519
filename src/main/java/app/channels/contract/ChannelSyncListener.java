/*
 * Narrow contract holding only channel-result handling and favorites saving.
 */
package app.channels.contract;

import app.model.Channel;

import java.util.ArrayList;

public interface ChannelSyncListener {

    void handleResult(Channel channel);

    void saveFavorites(ArrayList<Integer> favorites);
}
