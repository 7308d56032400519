// Stand-in for the Appnext SDK (com.appnext), which is not served on Maven Central.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    /**
     * This does nothing, unlike the Appnext SDK's init.
     */
    public static void init(Context context) {
    }
}
