/*
 * Keeps a list of ImageSticker objects, each placed by its own matrix. addSticker fits and centres
 * a new sticker, onDraw paints them in list order, and onTouchEvent hit-tests from the top and
 * moves the chosen sticker's matrix by each move delta. currentSticker and lastX/lastY carry state
 * from the down event to the following moves. A listener must be set before addSticker is called
 * or a sticker is touched, since both call it directly.
 */
package research.visulizations.girlphotoeditor.Sticker_item;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageSticker;

// Draws the added stickers over the photo, in the order they were added. A touch on a sticker
// makes it the current one and a drag moves it; a touch elsewhere is left to the views below.
public class StickerView extends View {
    /**
     * List order is drawing order: the last element is drawn on top and is hit-tested first.
     */
    public final List<ImageSticker> stickers = new ArrayList<>();
    /**
     * Null until a sticker is added or touched.
     */
    public ImageSticker currentSticker;
    // While locked, touches are ignored.
    public boolean locked;
    public OnStickerOperationListener onStickerOperationListener;
    /**
     * Position of the previous touch event, so each move shifts the sticker by the change since
     * then rather than from the start of the drag.
     */
    public float lastX;
    public float lastY;

    public interface OnStickerOperationListener {
        void onStickerAdded(ImageSticker sticker);

        void onStickerSelected(ImageSticker sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Centres the sticker, scaled to half of the view's shorter side, and makes it the current one.
    public void addSticker(ImageSticker sticker) {
        // Needs a laid-out view; at zero size the scale is 0. Example: a 1080x1920 view and a
        // 400x200 sticker give 1080 / 2 / 400 = 1.35, a 540x270 result.
        float scale = Math.min(getWidth(), getHeight()) / 2.0f / Math.max(sticker.getWidth(), sticker.getHeight());
        sticker.getMatrix().postScale(scale, scale);
        // The translation is post-concatenated after the scale, so it is in view pixels and uses
        // the scaled size: (1080 - 540) / 2 = 270 and (1920 - 270) / 2 = 825.
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2.0f, (getHeight() - sticker.getHeight() * scale) / 2.0f);
        this.stickers.add(sticker);
        this.currentSticker = sticker;
        invalidate();
        // The listener is called without a null test, so one must already be set.
        this.onStickerOperationListener.onStickerAdded(sticker);
    }

    public ImageSticker getCurrentSticker() {
        return this.currentSticker;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ImageSticker sticker : this.stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.locked) {
            // Returning false lets the event reach the views beneath; for a down event it also
            // means no later events of that gesture arrive here.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost sticker under the finger; with none, the gesture is not taken.
                ImageSticker touched = null;
                // Walks from the end of the list so that, where stickers overlap, the one drawn on
                // top wins; the loop stops at the first hit.
                for (int i = this.stickers.size() - 1; i >= 0 && touched == null; i--) {
                    if (this.stickers.get(i).contains(x, y)) {
                        touched = this.stickers.get(i);
                    }
                }
                if (touched == null) {
                    return false;
                }
                // Selecting does not reorder the list, so the sticker keeps its drawing position.
                this.currentSticker = touched;
                this.lastX = x;
                this.lastY = y;
                this.onStickerOperationListener.onStickerSelected(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves arrive only after a down that this view accepted, so currentSticker is
                // set. Example: a finger going from (100, 200) to (110, 195) shifts the sticker by
                // (10, -5).
                this.currentSticker.getMatrix().postTranslate(x - this.lastX, y - this.lastY);
                this.lastX = x;
                this.lastY = y;
                invalidate();
                return true;
            default:
                // Up, cancel and other actions are consumed without changing anything; lastX/lastY
                // keep their values until the next down.
                return true;
        }
    }
}
