/*
 * Ad callback for the editor's bottom banner. Only a load failure has an effect: it logs the
 * message and collapses the banner container.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

/**
 * Listener of the editor's banner: with no ad the bottom banner bar is hidden again.
 */
public class BannerAdListener implements AdListener {
    public final ActivityEdit activity;

    public BannerAdListener(ActivityEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("BannerAd", "not loaded: " + error.getErrorMessage());
        // GONE rather than INVISIBLE, so the layout gets the banner's height back; nothing in this
        // listener shows it again.
        activity.bannerBottom.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
