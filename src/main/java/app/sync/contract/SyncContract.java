package app.sync.contract;

import org.json.JSONException;

/**
 * start and authenticate go toward the presenter; setState, showConfig and setAuthenticated come
 * back toward the view.
 */
public interface SyncContract {

    void start();

    void setState(int state);

    void showConfig(String response) throws JSONException;

    void authenticate();

    void setAuthenticated(boolean result);
}
