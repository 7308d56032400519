// Stand-in for the Appnext SDK's OnAdClicked callback (not served on Maven Central).
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
