/*
 * Callback that receives one ChannelDetail with its channel id, and refresh requests.
 */
package app.ui.callback;

import app.model.ChannelDetail;

public interface ItemCallback {

    void showItem(final ChannelDetail item, int channelId);

    void refresh();
}
