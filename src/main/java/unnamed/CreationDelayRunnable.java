/*
 * Final step of the ad flow for "my creations", run once after the delay. It closes the dialog,
 * shows the interstitial, then starts the gallery activity.
 */
package unnamed;

import android.content.Intent;

import research.visulizations.girlphotoeditor.Activity_main.MyCreationActivity;
import research.visulizations.girlphotoeditor.Activity_main.Splash;

/**
 * Runs 3000 ms after Splash showed the ad dialog for "my creations": closes the dialog, shows the
 * interstitial and opens MyCreationActivity behind it.
 */
public class CreationDelayRunnable implements Runnable {
    public final Splash splash;

    public CreationDelayRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // The dialog is dismissed before the interstitial is shown. The activity then starts
        // straight away, without waiting for the ad to close.
        splash.adDialog.dismiss();
        Splash.getInterstitialAd(splash).show();
        splash.startActivity(new Intent(splash, MyCreationActivity.class));
    }
}
