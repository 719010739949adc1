// Stand-in for the ad service SDK's com.facebook.ads.InterstitialAd (the SDK is not served).
// No ad ever loads: loadAd reports AdError.NO_FILL to the listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read when the post runs, so an ad destroyed meanwhile reports nothing.
                if (listener != null) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public boolean isAdInvalidated() {
        return false;
    }

    // Nothing is loaded, so there is nothing to show.
    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
