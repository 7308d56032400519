package app.ui.callback;

import com.android.volley.VolleyError;

/**
 * Receives request outcomes: plain text, the events response, or an error with its code.
 */
public interface ResponseView {

    void showText(final String text);

    void showEvents(final String response);

    void showError(int code, VolleyError error);
}
