/*
 * Camera-button listener that sets Splash's request code and then calls
 * Splash.proceedFromCallback.
 */
package unnamed;

import android.view.View;

import research.visulizations.girlphotoeditor.Activity_main.Splash;

/**
 * Camera button: pendingAction 1 takes a photo once the permissions are granted.
 */
public class CameraClickListener implements View.OnClickListener {
    public final Splash splash;

    public CameraClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        // The code is stored before the call, because the shared callback reads it to choose what
        // to do.
        splash.pendingAction = 1;
        Splash.proceedFromCallback(splash);
    }
}
