/*
 * Drives the photo editor under Robolectric, opened on Host's 80x80 photo that is red on the left
 * and blue on the right. It clicks tool buttons and reads back pixels of the shown bitmap, or of
 * views drawn into fresh bitmaps. It checks effect thumbnails, the gradient and font lists loaded
 * from assets, the per-control memory of the adjust bar, effect highlights and flipping.
 */
package research.visulizations.girlphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {
    private ActivityEdit edit;

    @Before
    public void setUp() throws Exception {
        edit = Host.openEditor();
    }

    /**
     * Asserts that performClick returned true, so a button with no click listener fails here
     * instead of silently doing nothing.
     */
    private void click(int id) {
        assertTrue(edit.findViewById(id).performClick());
    }

    private Bitmap shown() {
        return ((BitmapDrawable) edit.imageView.getDrawable()).getBitmap();
    }

    /**
     * Renders the view at its laid-out size, so the view must already be measured; a zero width or
     * height makes createBitmap throw.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Samples a quarter of the way across at mid-height, which lands in the photo's red half while
     * no flip or effect changes it.
     */
    private static int leftHalfPixel(View view) {
        return draw(view).getPixel(view.getWidth() / 4, view.getHeight() / 2);
    }

    private void openEffects() {
        click(R.id.ll_filter);
        // Advances the main looper 100 ms of clock time, so delayed work started by the click has
        // run before the panel is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, edit.effectListPanel.getVisibility());
    }

    @Test
    public void openingShowsPhotoEffectThumbnailsGradientsAndFonts() throws Exception {
        assertTrue(Host.photo().sameAs(shown()));
        assertEquals(Color.RED, leftHalfPixel(edit.imageView));
        openEffects();
        assertEquals(Color.RED, leftHalfPixel(edit.effectOriginalView));
        // A grey pixel has equal channels, so the first effect thumbnail is checked for grey and
        // the second only for differing from it.
        int grey = leftHalfPixel(edit.effectView1);
        assertEquals(Color.red(grey), Color.blue(grey));
        assertNotEquals(grey, leftHalfPixel(edit.effectView2));
        ViewGroup gradients = edit.gradientList.row;
        assertEquals(edit.getAssets().list("GradientsPic").length, gradients.getChildCount());
        assertTrue(gradients.getChildCount() > 0);
        for (int i = 0; i < gradients.getChildCount(); i++) {
            ImageView picture = (ImageView) gradients.getChildAt(i);
            // Gradient pictures may be set later, so each one is polled up to 100 times, 50 ms
            // apart (about five seconds), idling the looper each round.
            for (int wait = 0; wait < 100 && !(picture.getDrawable() instanceof BitmapDrawable); wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        }
        assertEquals(edit.getAssets().list("Font").length, edit.fontList.getAdapter().getItemCount());
        assertTrue(edit.fontList.getAdapter().getItemCount() > 0);
    }

    @Test
    public void brightnessIsStoredFromTheBarAndReadBackAfterSwitching() {
        click(R.id.ll_adjust);
        assertEquals(View.VISIBLE, edit.adjustPanel.getVisibility());
        assertEquals(View.VISIBLE, edit.seekBarContainer.getVisibility());
        click(R.id.ll_brightness);
        // Every adjust control starts at 50 and keeps its own progress, so after switching away
        // and back, brightness reads 70 and contrast reads 20 again.
        assertEquals(50, edit.adjustSeekBar.getProgress());
        Bitmap before = shown();
        edit.adjustSeekBar.setProgress(70);
        // Moving the bar must show a new bitmap object, not the old one.
        assertNotSame(before, shown());
        click(R.id.ll_contrast);
        assertEquals(50, edit.adjustSeekBar.getProgress());
        edit.adjustSeekBar.setProgress(20);
        click(R.id.ll_brightness);
        assertEquals(70, edit.adjustSeekBar.getProgress());
        click(R.id.ll_contrast);
        assertEquals(20, edit.adjustSeekBar.getProgress());
    }

    @Test
    public void effectsRecolourTheImageHighlightTheirThumbnailAndOriginalRestores() {
        int selected = edit.getColor(R.color.select);
        int unselected = edit.getColor(R.color.unselect);
        openEffects();
        click(R.id.ef1);
        int grey = leftHalfPixel(edit.imageView);
        assertEquals(Color.red(grey), Color.green(grey));
        click(R.id.ef2);
        int sepia = leftHalfPixel(edit.imageView);
        assertNotEquals(grey, sepia);
        assertNotEquals(Color.RED, sepia);
        // Pixel (1,1) of a thumbnail's layout shows its background, which must be the select
        // colour only for the current effect.
        assertEquals(selected, draw(edit.effectLayout2).getPixel(1, 1));
        assertEquals(unselected, draw(edit.effectLayout1).getPixel(1, 1));
        click(R.id.ef_original);
        assertEquals(Color.RED, leftHalfPixel(edit.imageView));
        assertEquals(selected, draw(edit.effectLayout0).getPixel(1, 1));
        assertEquals(unselected, draw(edit.effectLayout2).getPixel(1, 1));
    }

    @Test
    public void flipMirrorsTheImageAndASecondFlipUndoesIt() {
        click(R.id.ll_flip);
        // The flip swaps columns: in the 80-wide photo x 0 was red and x 79 blue, and a second
        // flip restores both.
        assertEquals(Color.BLUE, shown().getPixel(0, 40));
        assertEquals(Color.RED, shown().getPixel(79, 40));
        assertEquals(Color.BLUE, leftHalfPixel(edit.imageView));
        click(R.id.ll_flip);
        assertEquals(Color.RED, shown().getPixel(0, 40));
        assertEquals(Color.BLUE, shown().getPixel(79, 40));
    }
}
