package app.ui.callback;

import com.android.volley.VolleyError;

/**
 * Receives request outcomes: plain text, a URL, or an error with its code.
 */
public interface ResponseView {

    void showText(final String text);

    void showUrl(final String url);

    void showError(int code, VolleyError error);
}
