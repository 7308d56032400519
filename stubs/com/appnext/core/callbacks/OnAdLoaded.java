// Stand-in for the Appnext SDK's OnAdLoaded callback (not served on Maven Central).
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {
    void adLoaded(String bannerId, AppnextAdCreativeType creativeType);
}
