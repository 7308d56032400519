package app.ui.callback;

import app.model.ChannelDetail;
import com.android.volley.VolleyError;

/**
 * Screen contract combining item display, refresh, errors with a code, text and events.
 */
public interface ChannelScreen {

    void showItem(final ChannelDetail item, int channelId);

    void refresh();

    void showError(int code, VolleyError error);

    void showText(final String text);

    void showEvents(final String response);
}
