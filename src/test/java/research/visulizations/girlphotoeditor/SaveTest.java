/*
 * Checks the editor's Done button end to end. The composed picture is written as a PNG in the
 * app-named folder on external storage and handed to ImageSaveActivity through SavedImage. A
 * failed write shows a toast and starts nothing, and the sticker view ends unlocked either way. It
 * also checks how Back closes panels before leaving.
 */
package research.visulizations.girlphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.Activity_main.ImageSaveActivity;
import unnamed.SavedImage;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    @Test
    public void doneSavesThePngWithEffectAndStickerAndShowsIt() throws Exception {
        ActivityEdit edit = Host.openEditor();
        View container = edit.findViewById(R.id.rl_container);
        // Drawn before any change, as the reference the saved pixels are compared with.
        Bitmap plain = draw(container);
        edit.findViewById(R.id.ef3).performClick();
        ActivityEdit.addStickerTo(edit, 0);

        Intent next = done(edit);

        assertNotNull(next);
        File png = new File(SavedImage.filePath);
        String folder = Environment.getExternalStorageDirectory() + "/" + edit.getString(R.string.app_name);
        assertEquals(folder, png.getParent());
        assertTrue(png.getName().matches("\\d{8}_\\d{6}\\.png"));
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        assertEquals(container.getWidth(), saved.getWidth());
        assertEquals(container.getHeight(), saved.getHeight());
        int cx = saved.getWidth() / 2, cy = saved.getHeight() / 2;
        // The left edge of a centred square plus 2 px: for a 480x320 container, (480 - 320) / 2 +
        // 2 = 82. There the saved image must equal the inverted reference; at the centre, where
        // the sticker sits, it must not.
        int left = (saved.getWidth() - Math.min(saved.getWidth(), saved.getHeight())) / 2 + 2;
        assertEquals(invert(plain.getPixel(left, cy)), saved.getPixel(left, cy));
        assertNotEquals(invert(plain.getPixel(cx, cy)), saved.getPixel(cx, cy));
        assertFalse(ActivityEdit.stickerView.locked);

        assertEquals(ImageSaveActivity.class.getName(), next.getComponent().getClassName());
        ImageSaveActivity shown = Robolectric.buildActivity(ImageSaveActivity.class, next).setup().get();
        ImageView image = shown.findViewById(R.id.iv_saved_image);
        assertSame(SavedImage.bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void aFailedWriteIsToldAndOpensNoSavedImage() throws Exception {
        ActivityEdit edit = Host.openEditor();
        File blocker = new File(Environment.getExternalStorageDirectory(), edit.getString(R.string.app_name));
        // A plain file where the output folder should be makes the write fail.
        assertTrue(blocker.createNewFile());

        assertNull(done(edit));
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(ActivityEdit.stickerView.locked);
    }

    @Test
    public void backClosesAnOpenPanelFirstAndLeavesWithNoneOpen() throws Exception {
        ActivityEdit edit = Host.openEditor();
        edit.findViewById(R.id.ll_adjust).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_panel_adjust).getVisibility());

        // The first Back only hides the open panel and its seek bar; only a second Back, with no
        // panel open, finishes the activity.
        edit.onBackPressed();
        assertEquals(View.GONE, edit.findViewById(R.id.ll_panel_adjust).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.ll_seekbar).getVisibility());
        assertFalse(edit.isFinishing());

        edit.onBackPressed();
        assertTrue(edit.isFinishing());
    }

    /**
     * Polls up to 250 times, 20 ms apart (about five seconds), idling the main looper each round.
     * It stops at the first started activity or toast, and returns null if only a toast came.
     */
    private static Intent done(ActivityEdit edit) throws InterruptedException {
        edit.findViewById(R.id.ll_done).performClick();
        Intent next = null;
        for (int i = 0; i < 250 && next == null && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(edit).getNextStartedActivity();
        }
        return next;
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Keeps alpha and flips each colour channel; for example, opaque red 0xFFFF0000 becomes
     * 0xFF00FFFF.
     */
    private static int invert(int color) {
        return (color & 0xff000000) | (~color & 0x00ffffff);
    }
}
