/*
 * Starts the app as the launcher would, from the manifest's MAIN/LAUNCHER intent, with no active
 * network. It checks that the splash shows its four buttons, hides its bottom bar and still
 * creates its interstitial ad.
 */
package research.visulizations.girlphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import research.visulizations.girlphotoeditor.Activity_main.Splash;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built, so the GLES version and content providers are in
        // place.
        Host.prepare();
    }

    @Test
    public void launcherOpensSplashWithItsButtonsAndOfflineHidesTheBottomBar() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the splash sees being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // The cast holds only while the manifest's launcher activity is Splash.
        Splash splash = (Splash) Robolectric.buildActivity(Host.launcherActivity(), Host.launcherIntent()).setup().get();

        for (int id : new int[]{R.id.rate, R.id.camera, R.id.start, R.id.creation}) {
            assertEquals(View.VISIBLE, splash.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, splash.findViewById(R.id.bottom).getVisibility());
        assertNotNull(splash.interstitialAd);
    }
}
