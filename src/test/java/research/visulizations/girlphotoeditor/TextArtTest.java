/*
 * Robolectric tests of the editor's text art. Each test opens the editor through Host.openEditor,
 * adds text arts with the add-text button, drives the styling controls, and then checks the result
 * by drawing a view into a bitmap and counting or locating pixels. The add helper depends on each
 * new art being the layout's last child. The idle helper must run after changes whose effect is
 * posted, so the effect shows before the next check. The pixel helpers skip a 2-pixel border and
 * match exact colours, and they take plain text to draw as white, so changing the default text
 * colour or the palette breaks them.
 */
package research.visulizations.girlphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import unnamed.TextArtView;

@RunWith(RobolectricTestRunner.class)
public class TextArtTest {
    /**
     * The colour that colorSeekbarFill at progress 100 is expected to give; count compares it
     * exactly, alpha included.
     */
    private static final int FILL = Color.rgb(0, 0, 100);
    private ActivityEdit edit;
    private ViewGroup layout;

    @Before
    public void setUp() throws Exception {
        edit = Host.openEditor();
        layout = edit.findViewById(R.id.rl_edit_image);
    }

    @Test
    public void addTypeDeselectKeepsTypedDropsEmptyTapSelectsCloseRemoves() {
        TextArtView first = add("Hi");
        TextArtView second = add("Yo");
        // Adding a second art deselects the first, so the first's close view hides.
        assertEquals(View.INVISIBLE, first.closeView.getVisibility());
        TextArtView empty = add("");
        // A click on the background deselects every art and removes those whose text is empty;
        // arts that have text stay.
        layout.performClick();
        assertNull(empty.getParent());
        assertSame(layout, first.getParent());
        assertEquals(View.INVISIBLE, second.handleView.getVisibility());

        // Tapping an art selects it again, which shows its close view and the text panel.
        first.performClick();
        assertEquals(View.VISIBLE, first.closeView.getVisibility());
        assertEquals(View.VISIBLE, edit.textPanel.getVisibility());
        // The fill seekbar styles only the selected art: the first then has more than 100 FILL
        // pixels and the second has none.
        edit.colorSeekbarFill.setProgress(100);
        assertTrue(count(draw(first), FILL) > 100);
        assertEquals(0, count(draw(second), FILL));

        // Closing the selected art removes it and hides the panel.
        first.closeView.performClick();
        assertNull(first.getParent());
        assertEquals(View.GONE, edit.textPanel.getVisibility());

        TextArtView third = add("Ok");
        // Text emptied after an art was added still counts, so both arts go on the next background
        // click.
        second.textView.setText("");
        third.textView.setText("");
        layout.performClick();
        assertNull(second.getParent());
        assertNull(third.getParent());
    }

    @Test
    public void dragMovesAndHandleRotatesTheTextArt() {
        TextArtView art = add("Hi");
        int left = art.getLeft(), top = art.getTop();
        // The move to 130,80 is sent twice, yet the art must end only 30,20 from where it started,
        // so a second move to the same point must add nothing.
        touch(art, MotionEvent.ACTION_DOWN, 100, 60);
        touch(art, MotionEvent.ACTION_MOVE, 130, 80);
        touch(art, MotionEvent.ACTION_MOVE, 130, 80);
        touch(art, MotionEvent.ACTION_UP, 130, 80);
        // Runs the main looper so a posted position update lands before getLeft and getTop are
        // read.
        idle();
        assertEquals(left + 30, art.getLeft());
        assertEquals(top + 20, art.getTop());

        int[] origin = new int[2];
        layout.getLocationOnScreen(origin);
        // px,py is the art's centre on screen: the layout's screen origin plus the art's position
        // plus half its size, measured after the drag.
        int px = origin[0] + art.getLeft() + art.getWidth() / 2, py = origin[1] + art.getTop() + art.getHeight() / 2;
        // The handle is pressed 100 px right of the centre and moved to 100 px below it. With y
        // growing down, that is a quarter turn clockwise, so the art turns 90 and the handle -90,
        // which cancels the parent's turn for the handle.
        touch(art.handleView, MotionEvent.ACTION_DOWN, px + 100, py);
        touch(art.handleView, MotionEvent.ACTION_MOVE, px, py + 100);
        assertEquals(90f, art.getRotation(), 0f);
        assertEquals(-90f, art.handleView.getRotation(), 0f);
    }

    @Test
    public void strokeShowsItsColourAtItsWidthAndGradientBarsShadeTopToBottom() {
        TextArtView art = add("Hi");
        int stroke = Color.rgb(0, 255, 188);
        edit.colorSeekbarStroke.setProgress(700);
        // Before the width seekbar moves, no pixel has the stroke colour; at width 100 more than
        // 100 pixels do.
        assertEquals(0, count(draw(art.textView), stroke));
        edit.strokeSeekBar.setProgress(100);
        assertTrue(count(draw(art.textView), stroke) > 100);

        // The stroke width goes back to 0 so the outline cannot cover the gradient pixels sampled
        // next.
        edit.strokeSeekBar.setProgress(0);
        // The assert below needs the top colour at 1100 to lean red and the bottom colour at 200
        // to lean blue, so that red pixels have a smaller mean y than blue ones.
        edit.colorSeekbarTop.setProgress(1100);
        edit.colorSeekbarBottom.setProgress(200);
        Bitmap shaded = draw(art.textView);
        assertTrue(meanY(shaded, true) < meanY(shaded, false));
    }

    @Test
    public void fontAndAlignmentChangeTheGlyphs() {
        TextArtView art = add("Hi");
        edit.findViewById(R.id.ll_text_style).performClick();
        idle();
        Bitmap before = draw(art.textView);
        edit.fontList.getChildAt(0).performClick();
        idle();
        // Any pixel difference counts as a font change.
        assertFalse(draw(art.textView).sameAs(before));

        // textLeft gives the first column with a white pixel, so centred text must start right of
        // left-aligned text and left of right-aligned text.
        int centre = textLeft(draw(art.textView));
        // The alignment tab is opened before its left and right buttons are clicked.
        edit.findViewById(R.id.ll_text_alignment).performClick();
        edit.findViewById(R.id.ll_text_align_left).performClick();
        idle();
        int leftX = textLeft(draw(art.textView));
        edit.findViewById(R.id.ll_text_align_right).performClick();
        idle();
        assertTrue(leftX < centre && centre < textLeft(draw(art.textView)));
    }

    @Test
    public void gradientButtonAndPicturesFillTheText() throws Exception {
        TextArtView art = add("Hi");
        // This unstyled render serves later as a mask: glyphColours keeps only the pixels that are
        // white here, which are the glyph pixels.
        Bitmap plain = draw(art.textView);
        edit.findViewById(R.id.ll_text_gradient).performClick();
        ((RadioButton) edit.findViewById(R.id.rb_emboss)).setChecked(true);
        edit.findViewById(R.id.btnApplyGradient).performClick();
        assertTrue(art.textView.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
        ((RadioButton) edit.findViewById(R.id.rb_normal)).setChecked(true);
        edit.findViewById(R.id.btnApplyGradient).performClick();
        assertNull(art.textView.getPaint().getMaskFilter());
        Set<Integer> shaded = glyphColours(plain, draw(art.textView));
        // After the normal gradient, no glyph pixel may still be white or colorPalette[5].
        assertFalse(shaded.contains(Color.WHITE) || shaded.contains(edit.colorPalette[5]));

        // Picking the first picture fills the glyphs from that image.
        edit.gradientList.row.getChildAt(0).performClick();
        // The same asset is decoded here and scaled to the text view's size, so its colours can be
        // compared with the drawn ones.
        Bitmap picture = BitmapFactory.decodeStream(edit.getAssets().open(edit.gradientItems.get(0).getPath().substring(9)));
        Set<Integer> pictureColours = glyphColours(null,
                Bitmap.createScaledBitmap(picture, art.textView.getWidth(), art.textView.getHeight(), true));
        Set<Integer> drawn = glyphColours(plain, draw(art.textView));
        // More than one colour shows a texture rather than a flat fill, and every drawn colour
        // must also occur in the scaled picture.
        assertTrue(drawn.size() > 1);
        assertTrue(pictureColours.containsAll(drawn));
    }

    @Test
    public void shadowAndInnerShadowSwitchOnChangeTheTextAndOffRestoresIt() {
        TextArtView art = add("Hi");
        Bitmap plain = draw(art.textView);
        // The switch toggles: the first click turns the shadow on, and the second turns it off,
        // after which the render must match the plain one pixel for pixel.
        edit.textShadowSwitch.performClick();
        Bitmap shadowed = draw(art.textView);
        assertFalse(shadowed.sameAs(plain));
        edit.colorSeekbarShadow.setProgress(1100);
        // shadowed was drawn before the colour change, so it has no red pixels; at 1100 the shadow
        // must add more than 100.
        assertEquals(0, countRed(shadowed));
        assertTrue(countRed(draw(art.textView)) > 100);
        edit.textShadowSwitch.performClick();
        assertTrue(draw(art.textView).sameAs(plain));

        edit.innerShadowSwitch.performClick();
        assertFalse(draw(art.textView).sameAs(plain));
        edit.innerShadowSwitch.performClick();
        assertTrue(draw(art.textView).sameAs(plain));
    }

    @Test
    public void stylingWithTheBackgroundSelectedLeavesTextArtsAlone() {
        TextArtView art = add("Hi");
        edit.findViewById(R.id.ll_text_style).performClick();
        idle();
        // The background click deselects the art, so none of the controls below may change it.
        layout.performClick();
        Bitmap before = draw(art);
        edit.colorSeekbarFill.setProgress(100);
        edit.colorSeekbarStroke.setProgress(700);
        edit.strokeSeekBar.setProgress(100);
        edit.colorSeekbarTop.setProgress(1100);
        edit.shadowXOffsetSeekBar.setProgress(90);
        edit.textShadowSwitch.performClick();
        edit.innerShadowSwitch.performClick();
        edit.findViewById(R.id.btnApplyGradient).performClick();
        edit.findViewById(R.id.ll_text_align_left).performClick();
        edit.gradientList.row.getChildAt(0).performClick();
        edit.fontList.getChildAt(0).performClick();
        idle();
        // sameAs compares the two renders pixel by pixel.
        assertTrue(draw(art).sameAs(before));
    }

    /**
     * Takes the layout's last child as the art just added by the click, sets its text after it is
     * attached, and idles so posted work finishes before the art is used.
     */
    private TextArtView add(String text) {
        edit.findViewById(R.id.ll_text).performClick();
        TextArtView art = (TextArtView) layout.getChildAt(layout.getChildCount() - 1);
        art.textView.setText(text);
        idle();
        return art;
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the final 0 is metaState. The event goes
        // straight to the view, so its raw and local coordinates are the same.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool here and must not be used again.
        event.recycle();
    }

    private static Bitmap draw(View view) {
        // The view must have a size: createBitmap throws for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int colour) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only an exact ARGB match counts, so blended edge pixels are left out.
                n += bitmap.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return n;
    }

    private static int countRed(Bitmap bitmap) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int c = bitmap.getPixel(x, y);
                // Red must beat green by more than 60 and blue by more than 20: rgb(200,100,150)
                // counts (200 > 160 and 200 > 170), and rgb(200,150,150) does not (200 < 210).
                n += Color.red(c) > Color.green(c) + 60 && Color.red(c) > Color.blue(c) + 20 ? 1 : 0;
            }
        }
        return n;
    }

    private static double meanY(Bitmap bitmap, boolean red) {
        long sum = 0, n = 0;
        for (int x = 2; x < bitmap.getWidth() - 2; x++) {
            for (int y = 2; y < bitmap.getHeight() - 2; y++) {
                int c = bitmap.getPixel(x, y);
                // Only opaque pixels count, and the chosen channel must beat the other by more
                // than 30: with red true, rgb(200,0,100) counts because 200 - 100 = 100.
                if (Color.alpha(c) == 255 && (red ? Color.red(c) - Color.blue(c) : Color.blue(c) - Color.red(c)) > 30) {
                    sum += y;
                    n++;
                }
            }
        }
        // With no matching pixel, n is 0 and the result is NaN, which makes any < comparison
        // false.
        return (double) sum / n;
    }

    private static int textLeft(Bitmap bitmap) {
        // Scans column by column, so the first white pixel found is in the leftmost column; the
        // result is -1 when there is none.
        for (int x = 2; x < bitmap.getWidth() - 2; x++) {
            for (int y = 2; y < bitmap.getHeight() - 2; y++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) {
                    return x;
                }
            }
        }
        return -1;
    }

    private static Set<Integer> glyphColours(Bitmap plain, Bitmap bitmap) {
        Set<Integer> colours = new HashSet<>();
        for (int x = 2; x < bitmap.getWidth() - 2; x++) {
            for (int y = 2; y < bitmap.getHeight() - 2; y++) {
                // With plain null every pixel inside the border is taken; otherwise only pixels
                // that are white in plain, the glyphs of the unstyled text.
                if (plain == null || plain.getPixel(x, y) == Color.WHITE) {
                    colours.add(bitmap.getPixel(x, y));
                }
            }
        }
        return colours;
    }
}
