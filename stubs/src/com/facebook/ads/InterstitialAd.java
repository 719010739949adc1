// Stand-in for the ad service SDK's com.facebook.ads.InterstitialAd (the SDK is not served).
// No ad ever loads (see PlacementAd).
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends PlacementAd<InterstitialAdListener> {
    /**
     * Both arguments are ignored; the SDK loads for this placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    // Nothing is loaded, so there is nothing to show.
    public boolean show() {
        return false;
    }
}
