package app.sync.contract;

import org.json.JSONException;

/**
 * The startup screen's side: the error state, the raw startup response and the sign-in outcome.
 */
public interface ChannelsView {

    void setState(int state);

    void showConfig(String response) throws JSONException;

    void setAuthenticated(boolean result);
}
