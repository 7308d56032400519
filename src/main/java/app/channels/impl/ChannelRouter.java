/*
 * Sits between a ChannelViewCallback and a ChannelDataSourceImpl it creates for itself, passing
 * request-side calls down to the data source and results back up to the view. Each method is a
 * single forward holding no state, so the view sees results in whatever order and thread the data
 * source delivers them.
 */
package app.channels.impl;

import app.channels.contract.ChannelDataSource;
import app.channels.contract.ChannelRouterApi;
import app.channels.contract.ChannelViewCallback;
import app.model.Channel;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;

public class ChannelRouter implements ChannelRouterApi {

    /**
     * Given by the caller; every display call, errors included, ends here.
     */
    public ChannelViewCallback view;
    public ChannelDataSource loader;

    public ChannelRouter(ChannelViewCallback view) {
        this.view = view;
        // Passing this lets the data source call back the show methods; it works during
        // construction because ChannelDataSourceImpl's constructor only stores the reference.
        loader = new ChannelDataSourceImpl(this);
    }

    @Override
    public void handleResult(Channel channel) {
        // Leads either to showChannels or, for a single link, to a network fetch whose body later
        // returns through showMessage.
        loader.handleResult(channel);
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void showError(int reqCode, VolleyError error) {
        view.showError(reqCode, error);
    }

    @Override
    public void fetchChannels(int channelId, int linkId) {
        loader.fetchChannels(channelId, linkId);
    }

    @Override
    public void showChannels(String[] nombre, JSONArray links, int channelId, String title) {
        // Arguments pass by position: labels, link JSON, channel id and channel name from handleResult.
        view.showChannels(nombre, links, channelId, title);
    }

    @Override
    public void saveFavorites(ArrayList<Integer> favorites) {
        loader.saveFavorites(favorites);
    }

    @Override
    public void refresh() {
        loader.refresh();
    }

    @Override
    public void loadFavorites() {
        loader.loadFavorites();
    }

    /**
     * Start of the favourites screen: the saved favourites come back through showFavorites before
     * the caller builds its grid.
     */
    public void start() {
        loadFavorites();
    }

    @Override
    public void showFavorites(ArrayList<Integer> favorites) {
        view.showFavorites(favorites);
    }

    @Override
    public void showChannelInfo(String response) {
        view.showChannelInfo(response);
    }
}
