/*
 * Final step of the ad flow before editing, run once after the delay. It closes the dialog, shows
 * the interstitial and then starts ActivityEdit.
 */
package unnamed;

import android.content.Intent;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.Activity_main.Splash;

/**
 * Runs 3000 ms after Splash showed the ad dialog for a cropped image: closes the dialog, shows
 * the interstitial and opens the editor behind it.
 */
public class EditDelayRunnable implements Runnable {
    public final Splash splash;

    public EditDelayRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // The dialog is closed first so it does not stay over the ad; the editor starts right
        // after show returns.
        splash.adDialog.dismiss();
        Splash.getInterstitialAd(splash).show();
        splash.startActivity(new Intent(splash, ActivityEdit.class));
    }
}
