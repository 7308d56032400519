/*
 * Links a ChannelsView to a ChannelSyncPresenter, which the bridge creates in its constructor and
 * hands itself to. Requests from the view (start, authenticate) go to the presenter, and results
 * coming back (setState, showConfig, setAuthenticated) are passed to the view unchanged.
 */
package app.sync.impl;

import org.json.JSONException;

import app.sync.contract.ChannelsView;
import app.sync.contract.SyncContract;
import app.sync.contract.SyncPresenter;

public class ChannelSyncBridge implements SyncContract {

    public ChannelsView channelsView;
    public SyncPresenter presenter;

    public ChannelSyncBridge(ChannelsView view) {
        this.channelsView = view;
        this.presenter = new ChannelSyncPresenter(this);
    }

    @Override
    public void start() {
        presenter.start();
    }

    @Override
    public void setState(int state) {
        channelsView.setState(state);
    }

    @Override
    public void showConfig(String response) throws JSONException {
        channelsView.showConfig(response);
    }

    @Override
    public void authenticate() {
        presenter.authenticate();
    }

    @Override
    public void setAuthenticated(boolean result) {
        channelsView.setAuthenticated(result);
    }
}
