// Stand-in for the Appnext SDK's OnAdClosed callback (not served on Maven Central).
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
