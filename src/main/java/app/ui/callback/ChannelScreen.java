package app.ui.callback;

import app.model.ChannelDetail;
import com.android.volley.VolleyError;

/**
 * Screen contract combining item display, refresh, errors with a code, text and URLs.
 */
public interface ChannelScreen {

    void showItem(final ChannelDetail item, int position);

    void refresh();

    void showError(int code, VolleyError error);

    void showText(final String text);

    void showUrl(final String url);
}
