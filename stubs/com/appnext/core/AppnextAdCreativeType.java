// Stand-in for the Appnext SDK's AppnextAdCreativeType (not served on Maven Central).
package com.appnext.core;

public enum AppnextAdCreativeType {
}
