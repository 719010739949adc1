// Stand-in for the ad service SDK's com.facebook.ads.InterstitialAdListener (the SDK is not served).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
