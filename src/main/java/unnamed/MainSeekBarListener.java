/*
 * Turns the bar's progress into an additive color matrix on the current sticker's drawable, then
 * redraws the shared sticker view.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

// The main bar sets the current sticker's brightness: 50 leaves it as it is, 0 makes it black and
// 100 white.
public class MainSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityEdit activity;

    public MainSeekBarListener(ActivityEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar's panel is shown only once a sticker has been added, so there is a current one.
        ImageSticker sticker = ActivityEdit.stickerView.getCurrentSticker();
        // (progress - 50) * 255 is computed in integers and then divided as a float. 0 gives -255,
        // 50 gives 0, 75 gives 127.5 and 100 gives 255.
        float offset = (progress - 50) * 255 / 50.0f;
        // The offset is added to red, green and blue, alpha is untouched, and results are clamped
        // to 0..255. Each change builds a new filter that replaces the previous one, so the effect
        // never stacks.
        sticker.getDrawable().setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0})));
        // Redraws the sticker view so the new filter shows.
        ActivityEdit.stickerView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
