/*
 * Forwards program requests from its caller to a ProgramFetcherImpl it creates, and hands every
 * result, whether text, event list or error, unchanged to a ResponseView.
 */
package app.programs.impl;

import app.model.ChannelDetail;
import app.ui.callback.ChannelScreen;
import app.ui.callback.ItemCallback;
import app.ui.callback.ResponseView;

import com.android.volley.VolleyError;

public class ProgramRouterImpl implements ChannelScreen {

    public ResponseView view;
    public ItemCallback fetcher;

    public ProgramRouterImpl(ResponseView view) {
        this.view = view;
        // The fetcher holds this router, so its results return through showText, showEvents and
        // showError.
        fetcher = new ProgramFetcherImpl(this);
    }

    @Override
    public void showError(int reqCode, VolleyError error) {
        // Both fetcher requests report errors with request code 0.
        view.showError(reqCode, error);
    }

    @Override
    public void showItem(ChannelDetail event, int channelId) {
        // Returns at once; the content arrives later through showText or showError.
        fetcher.showItem(event, channelId);
    }

    @Override
    public void refresh() {
        fetcher.refresh();
    }

    @Override
    public void showText(String response) {
        view.showText(response);
    }

    @Override
    public void showEvents(String response) {
        view.showEvents(response);
    }
}
