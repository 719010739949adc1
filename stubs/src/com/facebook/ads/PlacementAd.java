// Stand-in for what the ad service SDK's full-screen and native ads share (the SDK is not served).
// No ad ever loads: loadAd reports AdError.NO_FILL to the listener on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class PlacementAd<L extends AdListener> implements Ad {
    private L listener;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read when the post runs, so an ad destroyed meanwhile reports nothing.
                if (listener != null) {
                    listener.onError(PlacementAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        // Always false, as no load succeeds; the SDK reports true once an ad has loaded.
        return false;
    }

    @Override
    public boolean isAdInvalidated() {
        return false;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
