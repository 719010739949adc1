/*
 * Tests the splash screen's jobs through Robolectric's recorded intents and permission requests.
 * Picking from the gallery or shooting with the camera is followed by a real CropImageActivity run
 * whose result is fed back; this leads to the editor, with a centre-square crop in
 * Splash.selectedBitmap. Denied permissions, unreadable picks and crops, the creations list and
 * the rate button are covered too. tap or tapAndGrant must run before the next started activity is
 * read, since they consume the permission request's entry.
 */
package research.visulizations.girlphotoeditor;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.Activity_main.MyCreationActivity;
import research.visulizations.girlphotoeditor.Activity_main.Splash;
import unnamed.ImageContentProvider;

@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        app = RuntimeEnvironment.getApplication();
    }

    private static Splash splash() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    /**
     * The permission request is itself recorded as a started-for-result activity with request code
     * 1; taking it here leaves the pick or capture intent next in the queue.
     */
    private static String[] tap(Splash splash, int button) {
        splash.findViewById(button).performClick();
        assertEquals(1, shadowOf(splash).getNextStartedActivityForResult().requestCode);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, asked);
        return asked;
    }

    private void tapAndGrant(Splash splash, int button) {
        String[] asked = tap(splash, button);
        // READ is granted too, though only WRITE and CAMERA are asked for. The results 0, 0 are
        // PERMISSION_GRANTED for the two asked permissions, in order.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA);
        splash.onRequestPermissionsResult(1, asked, new int[]{0, 0});
        assertEquals("Permission Granted.", ShadowToast.getTextOfLatestToast());
    }

    /** 160x80: green margins 40 wide, red then blue in the centre square. */
    private static void jpeg(OutputStream out) throws Exception {
        // Columns 0-39 and 120-159 are green, 40-79 red and 80-119 blue. An 80x80 centre crop
        // therefore holds red at its x 10 (source 50) and blue at its x 70 (source 110).
        Bitmap photo = Bitmap.createBitmap(160, 80, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 80; y++) {
                photo.setPixel(x, y, x < 40 || x >= 120 ? Color.GREEN : x < 80 ? Color.RED : Color.BLUE);
            }
        }
        // JPEG at quality 95 still alters colours slightly, hence the margin in assertColour. The
        // stream is closed here, so each caller passes a fresh one.
        photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
    }

    private static Intent cropAndReturn(Splash splash) {
        IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(203, started.requestCode);
        assertEquals(CropImageView.Guidelines.ON, started.intent.getSerializableExtra(CropImageActivity.EXTRA_GUIDELINES));
        // Cleared so that the next started activity read below can only come from the crop result.
        shadowOf(splash).clearNextStartedActivities();
        // Built only through create. Its result code and intent are then delivered to the splash
        // as if the crop had finished, and the splash's next started activity, or null, is
        // returned.
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).create().get();
        shadowOf(splash).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertEditorOpened(Intent started) {
        assertEquals(ActivityEdit.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Each RGB channel may differ by up to 39 to absorb JPEG error, and alpha is ignored; expected
     * red (255,0,0) accepts (230,20,15).
     */
    private static void assertColour(int expected, int pixel) {
        int[] want = {Color.red(expected), Color.green(expected), Color.blue(expected)};
        int[] got = {Color.red(pixel), Color.green(pixel), Color.blue(pixel)};
        for (int i = 0; i < 3; i++) {
            assertTrue(Math.abs(want[i] - got[i]) < 40);
        }
    }

    @Test
    public void galleryPickIsCroppedToTheCentreSquareAndOpensTheEditor() throws Exception {
        Splash splash = splash();
        tapAndGrant(splash, R.id.start);
        IntentForResult pick = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(2, pick.requestCode);
        File photo = new File(app.getCacheDir(), "picked.jpg");
        jpeg(new FileOutputStream(photo));

        // The gallery returns the chosen file's Uri as the result data.
        shadowOf(splash).receiveResult(pick.intent, RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        assertEditorOpened(cropAndReturn(splash));
        Bitmap square = Splash.selectedBitmap;
        // The 160x80 pick must come back as its 80x80 centre square.
        assertEquals(80, square.getWidth());
        assertEquals(80, square.getHeight());
        assertColour(Color.RED, square.getPixel(10, 40));
        assertColour(Color.BLUE, square.getPixel(70, 40));
    }

    @Test
    public void cameraWritesThroughFileProviderWhenMountedElseThroughImageContentProvider() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Splash splash = splash();
        tapAndGrant(splash, R.id.camera);
        IntentForResult shot = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        assertEquals(3, shot.requestCode);
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // With storage mounted, the output Uri uses the app's FileProvider authority. The test
        // writes the JPEG there itself before returning RESULT_OK with no data.
        assertEquals(app.getPackageName() + ".my.package.name.provider", output.getAuthority());
        jpeg(app.getContentResolver().openOutputStream(output));
        shadowOf(splash).receiveResult(shot.intent, RESULT_OK, null);
        assertEditorOpened(cropAndReturn(splash));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        splash = splash();
        splash.findViewById(R.id.camera).performClick();
        // With storage removed, no permission request is recorded, and the output Uri is
        // ImageContentProvider.BASE_URI.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        shot = shadowOf(splash).getNextStartedActivityForResult();
        output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(ImageContentProvider.BASE_URI, output);
        jpeg(app.getContentResolver().openOutputStream(output));
        shadowOf(splash).receiveResult(shot.intent, RESULT_OK, null);
        assertEditorOpened(cropAndReturn(splash));
    }

    @Test
    public void deniedOrInterruptedPermissionRequestsStartNothing() {
        Splash splash = splash();
        String[] asked = tap(splash, R.id.start);
        // An empty result array (as after an interrupted request), both denied (-1), and either
        // one denied must all toast the denial and start nothing.
        for (int[] results : new int[][]{{}, {-1, -1}, {0, -1}, {-1, 0}}) {
            // Reset each round, so the latest toast can only come from this round's result.
            ShadowToast.reset();
            splash.onRequestPermissionsResult(1, asked, results);
            assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivityForResult());
        }
    }

    @Test
    public void unreadablePicksAndCropsNeverOpenTheEditor() throws Exception {
        Splash splash = splash();
        tapAndGrant(splash, R.id.start);
        IntentForResult pick = shadowOf(splash).getNextStartedActivityForResult();
        Uri missing = Uri.fromFile(new File(app.getCacheDir(), "missing.jpg"));
        // A pick pointing at a missing file and a cancelled pick both start no crop.
        shadowOf(splash).receiveResult(pick.intent, RESULT_OK, new Intent().setData(missing));
        shadowOf(splash).receiveResult(pick.intent, RESULT_CANCELED, null);
        assertNull(shadowOf(splash).getNextStartedActivityForResult());

        File text = new File(app.getCacheDir(), "note.jpg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a photo".getBytes());
        }
        // A readable file that is not an image does reach the crop, but the crop ends without
        // opening the editor and without a toast.
        shadowOf(splash).receiveResult(pick.intent, RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        ShadowToast.reset();
        assertNull(cropAndReturn(splash));
        assertEquals(0, ShadowToast.shownToastCount());

        // Crop results delivered directly. Neither a cancelled crop nor an OK one whose result Uri
        // points at a missing file opens the editor; the OK one ends in the toast checked below.
        splash.onActivityResult(203, RESULT_CANCELED, null);
        splash.onActivityResult(203, RESULT_OK, new Intent().putExtra(CropImageActivity.EXTRA_RESULT_URI, missing));
        assertEquals("Select Image First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void creationButtonOpensMyCreationsListingTheSavedPngs() throws Exception {
        Splash splash = splash();
        MyCreationActivity none = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // With no saved files yet, the empty label is shown.
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_creations_empty).getVisibility());
        File folder = new File(Environment.getExternalStorageDirectory(), splash.getString(R.string.app_name));
        folder.mkdirs();
        Bitmap saved = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        saved.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(folder, "20240101_120000.png")));
        // Only PNG files count: the JPEG in the same folder must not be listed, so the grid holds
        // one cell.
        jpeg(new FileOutputStream(new File(folder, "other.jpg")));

        tapAndGrant(splash, R.id.creation);
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), open.getComponent().getClassName());
        MyCreationActivity list = Robolectric.buildActivity(MyCreationActivity.class, open).setup().get();

        GridView grid = list.findViewById(R.id.gv_creations);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.GONE, list.findViewById(R.id.tv_creations_empty).getVisibility());
        ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
        // The cell must show the saved 30x20 bitmap, checked by its width.
        assertEquals(30, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void rateOpensTheMarketListing() {
        Splash splash = splash();
        splash.findViewById(R.id.rate).performClick();
        Intent market = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=research.visulizations.girlphotoeditor", market.getDataString());
    }
}
