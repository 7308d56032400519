// Stand-in for the Unity Ads SDK's UnityAdsShowOptions (not served on Maven Central).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
