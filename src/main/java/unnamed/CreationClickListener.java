/*
 * Listener for the creations button: sets Splash's request code to 3 and hands over to
 * Splash.proceedFromCallback.
 */
package unnamed;

import android.view.View;

import research.visulizations.girlphotoeditor.Activity_main.Splash;

/**
 * Creation button: pendingAction 3 opens the saved creations once the permissions are
 * granted.
 */
public class CreationClickListener implements View.OnClickListener {
    public final Splash splash;

    public CreationClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        // Same flow as the camera button, but with the code for the saved creations.
        splash.pendingAction = 3;
        Splash.proceedFromCallback(splash);
    }
}
