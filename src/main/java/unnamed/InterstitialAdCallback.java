/*
 * Reacts to the interstitial's lifecycle events. Only an error and a dismissal do anything; the
 * other callbacks are empty.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import research.visulizations.girlphotoeditor.Activity_main.Splash;

/**
 * Listener of Splash's interstitial. Splash itself asks isAdLoaded() before each ad path, so an
 * ad that never loads only leaves a log line. Once shown and dismissed, the next one is requested.
 */
public class InterstitialAdCallback implements InterstitialAdListener {
    public final Splash splash;

    public InterstitialAdCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Only the message is logged; nothing here retries the load.
        Log.e("InterstitialAd", "not loaded: " + error.getErrorMessage());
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

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Goes through Splash's static accessor, so the ad that reloads is whichever one Splash
        // holds when the interstitial is dismissed.
        Splash.getInterstitialAd(splash).loadAd();
    }
}
