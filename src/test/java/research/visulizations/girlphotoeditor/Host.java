/*
 * Shared setup for the Robolectric tests. prepare must run before any activity is built. The
 * launcher helpers read the manifest's MAIN/LAUNCHER entry, and openEditor puts a known photo
 * where the editor reads its input.
 */
package research.visulizations.girlphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.Activity_main.Splash;

/**
 * The host's part that Robolectric leaves out, done as a phone does it before the first activity:
 * the device reports OpenGL ES 2 (GPUImage asks for it) and the manifest's content providers exist.
 */
public final class Host {

    private Host() {
    }

    public static void prepare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles = new ConfigurationInfo();
        // The major version sits in the upper 16 bits and the minor in the lower, so 0x20000 means
        // 2.0.
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // Acquiring a client makes the resolver create the provider for that authority. Every
        // declared authority must resolve, since a null client would throw on close.
        for (ProviderInfo provider : providers) {
            ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority);
            client.close();
        }
    }

    /** The intent Android's launcher sends: MAIN/LAUNCHER resolved from the manifest. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> launcherActivity() throws ClassNotFoundException {
        // Loads the class named by the launcher intent's component; SplashTest casts the built
        // activity to Splash.
        return (Class<? extends Activity>) Class.forName(launcherIntent().getComponent().getClassName());
    }

    /** A square photo, red on its left half and blue on its right, as the crop hands it on. */
    public static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 80; x++) {
            for (int y = 0; y < 80; y++) {
                // Columns 0 to 39 are red and 40 to 79 blue, so pixel checks at x 0 and x 79 fall
                // on opposite colours.
                photo.setPixel(x, y, x < 40 ? Color.RED : Color.BLUE);
            }
        }
        return photo;
    }

    /** Opens the editor the way Splash does once the crop is decoded into Splash.selectedBitmap. */
    public static ActivityEdit openEditor() throws Exception {
        prepare();
        // Set before the activity is built, since the editor takes its photo from
        // Splash.selectedBitmap. Each call makes a fresh bitmap, so edits do not carry over
        // between tests.
        Splash.selectedBitmap = photo();
        return Robolectric.buildActivity(ActivityEdit.class).setup().get();
    }
}
