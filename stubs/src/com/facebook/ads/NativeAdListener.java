// Stand-in for the ad service SDK's com.facebook.ads.NativeAdListener (the SDK is not served).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
