/*
 * Order matters here: pendingAction is set first, so it already holds 2 when
 * Splash.proceedFromCallback is entered.
 */
package unnamed;

import android.view.View;

import research.visulizations.girlphotoeditor.Activity_main.Splash;

/**
 * Start button: pendingAction 2 picks a photo from the gallery once the permissions are
 * granted.
 */
public class StartClickListener implements View.OnClickListener {
    public final Splash splash;

    public StartClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.pendingAction = 2;
        Splash.proceedFromCallback(splash);
    }
}
