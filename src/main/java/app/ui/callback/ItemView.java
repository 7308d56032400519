/*
 * Narrower callback that only receives one ChannelDetail with its channel id.
 */
package app.ui.callback;

import app.model.ChannelDetail;

public interface ItemView {

    void showItem(final ChannelDetail item, int channelId);
}
