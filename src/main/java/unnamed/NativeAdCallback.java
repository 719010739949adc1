/*
 * Shows or hides the native ad container on Splash according to the load result. Each call looks
 * the container up by id and stores it on Splash through setAdContainerLeft, whose return value is
 * used directly.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import research.visulizations.girlphotoeditor.Activity_main.Splash;
import research.visulizations.girlphotoeditor.R;

/**
 * Listener of Splash's native ad. The ad's container (native_ad_container) is kept on Splash as
 * adContainerLeft: shown when Splash's current ad loads, hidden when no ad comes.
 */
public class NativeAdCallback implements NativeAdListener {
    public final Splash splash;

    public NativeAdCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("NativeAd", "not loaded: " + error.getErrorMessage());
        // Unlike onAdLoaded, this does not check which ad failed, so any error hides the
        // container.
        Splash.setAdContainerLeft(splash, (LinearLayout) splash.findViewById(R.id.native_ad_container)).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A late answer for an ad Splash no longer holds is ignored.
        if (ad != Splash.getNativeAd(splash)) {
            return;
        }
        // The container becomes visible only here. Until a result arrives, it keeps whatever
        // visibility the layout gave it.
        Splash.setAdContainerLeft(splash, (LinearLayout) splash.findViewById(R.id.native_ad_container)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
