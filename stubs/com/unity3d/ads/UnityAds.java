// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads), which is not served on Maven Central.
// Nothing is ever loaded: a load reports NO_FILL and a show reports NOT_READY, later on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
    }

    private UnityAds() {
    }

    /**
     * Does nothing here; Unity Ads starts its SDK here.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsFailedToLoad(
                placementId, UnityAdsLoadError.NO_FILL, "No fill for placement " + placementId));
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions showOptions,
                            IUnityAdsShowListener showListener) {
        new Handler(Looper.getMainLooper()).post(() -> showListener.onUnityAdsShowFailure(
                placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready"));
    }
}
