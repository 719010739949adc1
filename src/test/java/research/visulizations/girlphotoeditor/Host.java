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

import org.robolectric.RuntimeEnvironment;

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
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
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
        return (Class<? extends Activity>) Class.forName(launcherIntent().getComponent().getClassName());
    }
}
