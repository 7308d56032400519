package app.ui.callback;

import app.model.ChannelDetail;
import g.c.a.u;

/**
 * Screen contract combining item display, refresh, errors with a code, text and URLs.
 */
public interface ChannelScreen {

    void showItem(final ChannelDetail item, int position);

    void refresh();

    void showError(int code, u error);

    void showText(final String text);

    void showUrl(final String url);
}
