/*
 * Tests the editor's sticker layer by opening the sticker dialog, tapping thumbnails and sending
 * touch events straight to ActivityEdit.stickerView. Stickers are then found by the
 * non-transparent pixels the view draws. It checks placement in the middle, dragging, locking, and
 * that the shared main seek bar tints only the current sticker.
 */
package research.visulizations.girlphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.Sticker_item.StickerView;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    /**
     * The colour at the centre of the third thumbnail, and so of that sticker once placed.
     */
    private static final int GHOST_3 = Color.rgb(229, 83, 34);
    private ActivityEdit edit;
    private StickerView stickers;

    @Before
    public void setUp() throws Exception {
        edit = Host.openEditor();
        stickers = ActivityEdit.stickerView;
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private GridView openDialogAndWaitForThumbnails() throws InterruptedException {
        assertTrue(edit.findViewById(R.id.ll_sticker).performClick());
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid_view);
        // Polls up to 100 rounds, each 20 ms of real sleep plus 250 ms of looper time, until
        // loading finishes. The extra idle afterwards lets work posted on completion run.
        for (int wait = 0; wait < 100 && !thumbnailsLoaded(grid); wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(thumbnailsLoaded(grid));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return grid;
    }

    /**
     * Loaded means every created cell has hidden its progress view and there are more than two
     * cells, so child 2 exists.
     */
    private static boolean thumbnailsLoaded(GridView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.progress).getVisibility() != View.GONE) {
                return false;
            }
        }
        return grid.getChildCount() > 2;
    }

    private int[] drawnBounds() {
        Bitmap bitmap = draw(stickers);
        // Holds min x, min y, max x and max y of pixels with nonzero alpha. With nothing drawn it
        // stays {MAX_VALUE, MAX_VALUE, -1, -1}, so a bounds[2] of -1 means an empty layer.
        int[] bounds = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    bounds = new int[]{Math.min(bounds[0], x), Math.min(bounds[1], y),
                            Math.max(bounds[2], x), Math.max(bounds[3], y)};
                }
            }
        }
        return bounds;
    }

    private boolean touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal and meta state is 0; the result is whether the view
        // consumed the event.
        return stickers.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Reports only whether the down was taken; the move and up are sent either way.
     */
    private boolean drag(float x, float y, float dx, float dy) {
        boolean taken = touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
        return taken;
    }

    @Test
    public void dialogThumbnailTapDrawsThatStickerInTheMiddle() throws Exception {
        GridView grid = openDialogAndWaitForThumbnails();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(48, grid.getAdapter().getCount());
        View thumbnail = grid.getChildAt(2).findViewById(R.id.image);
        assertEquals(GHOST_3, draw(thumbnail).getPixel(thumbnail.getWidth() / 2, thumbnail.getHeight() / 2));
        assertEquals(-1, drawnBounds()[2]);

        assertTrue(grid.performItemClick(grid.getChildAt(2), 2, 2));

        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, ActivityEdit.brightnessBackground.getVisibility());
        int w = stickers.getWidth();
        int h = stickers.getHeight();
        assertEquals(GHOST_3, draw(stickers).getPixel(w / 2, h / 2));
        int[] bounds = drawnBounds();
        // The sticker's drawn box must be centred within 2 px of the view's centre.
        assertEquals(w / 2f, (bounds[0] + bounds[2]) / 2f, 2);
        assertEquals(h / 2f, (bounds[1] + bounds[3]) / 2f, 2);
    }

    @Test
    public void dragMovesTheStickerLockIgnoresItAndTheBarTintsOnlyTheCurrentOne() throws Exception {
        GridView grid = openDialogAndWaitForThumbnails();
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        int[] start = drawnBounds();
        float x = stickers.getWidth() / 2f;
        float y = stickers.getHeight() / 2f;
        // A touch in the corner, away from the sticker, must not be consumed.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 2, 2));

        assertTrue(drag(x, y, -60, -80));
        int[] moved = drawnBounds();
        // The drawn box moves by exactly the finger's offset; a left edge at 200 goes to 140.
        assertArrayEquals(new int[]{start[0] - 60, start[1] - 80, start[2] - 60, start[3] - 80}, moved);

        stickers.setLocked(true);
        // While locked, the down is refused and nothing moves.
        assertFalse(drag(x - 60, y - 80, 40, 40));
        assertArrayEquals(moved, drawnBounds());
        stickers.setLocked(false);

        grid = openDialogAndWaitForThumbnails();
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        int firstX = (moved[0] + moved[2]) / 2;
        // A point horizontally centred and a quarter of the way down the moved first sticker,
        // clear of the second one placed in the middle.
        int firstY = moved[1] + (moved[3] - moved[1]) / 4;
        assertEquals(GHOST_3, draw(stickers).getPixel(firstX, firstY));
        // A newly added sticker becomes current with the bar at 50. Setting 100 turns it white at
        // the centre while the first sticker keeps its colour.
        assertEquals(50, ActivityEdit.mainSeekBar.getProgress());
        ActivityEdit.mainSeekBar.setProgress(100);
        assertEquals(Color.WHITE, draw(stickers).getPixel((int) x, (int) y));
        assertEquals(GHOST_3, draw(stickers).getPixel(firstX, firstY));

        // A drag with no offset on the first sticker makes it current, so the bar at 0 turns it
        // black and leaves the second one white.
        assertTrue(drag(firstX, firstY, 0, 0));
        ActivityEdit.mainSeekBar.setProgress(0);
        assertEquals(Color.BLACK, draw(stickers).getPixel(firstX, firstY));
        assertEquals(Color.WHITE, draw(stickers).getPixel((int) x, (int) y));
    }
}
