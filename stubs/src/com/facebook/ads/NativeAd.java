// Stand-in for the ad service SDK's com.facebook.ads.NativeAd (the SDK is not served).
// No ad ever loads (see PlacementAd).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends PlacementAd<NativeAdListener> {
    /**
     * Both arguments are ignored, unlike in the SDK.
     */
    public NativeAd(Context context, String placementId) {
    }
}
