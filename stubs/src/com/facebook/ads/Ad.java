// Stand-in for the ad service SDK's com.facebook.ads.Ad (the SDK is not served); no ad ever loads.
package com.facebook.ads;

public interface Ad {
    boolean isAdInvalidated();

    void destroy();

    void loadAd();
}
