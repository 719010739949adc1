// Stand-in for the ad service SDK's com.facebook.ads.AdSize (the SDK is not served).
package com.facebook.ads;

public class AdSize {
    // A banner 50 dp high; the stand-in banner never shows anything, so no size is kept.
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
