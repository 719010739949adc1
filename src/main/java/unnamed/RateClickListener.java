/*
 * A thin click handler; all the work is done by Splash.rateAppFromCallback, called with the Splash
 * this listener was built with.
 */
package unnamed;

import android.view.View;

import research.visulizations.girlphotoeditor.Activity_main.Splash;

/**
 * Rate button on the home screen: opens the store listing through Splash.
 */
public class RateClickListener implements View.OnClickListener {
    public final Splash splash;

    public RateClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        Splash.rateAppFromCallback(splash);
    }
}
