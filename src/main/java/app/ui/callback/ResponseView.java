package app.ui.callback;

import g.c.a.u;

/**
 * Receives request outcomes: plain text, a URL, or an error with its code.
 */
public interface ResponseView {

    void showText(final String text);

    void showUrl(final String url);

    void showError(int code, u error);
}
