/*
 * Reacts to sticker view events by showing the brightness panel, which is held in a static field
 * on ActivityEdit.
 */
package unnamed;

import android.view.View;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.Sticker_item.StickerView;

// Shows the sticker brightness bar once there is a current sticker for it to act on.
public class StickerOperationListener implements StickerView.OnStickerOperationListener {
    public final ActivityEdit activity;

    public StickerOperationListener(ActivityEdit activity) {
        this.activity = activity;
    }

    // A new sticker has its own brightness, so the bar starts again from the middle, where
    // MainSeekBarListener leaves the sticker as it is.
    @Override
    public void onStickerAdded(ImageSticker sticker) {
        ActivityEdit.mainSeekBar.setProgress(50);
        ActivityEdit.brightnessBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStickerSelected(ImageSticker sticker) {
        // Selecting an existing sticker leaves the bar where it is; only onStickerAdded moves it
        // back to 50.
        ActivityEdit.brightnessBackground.setVisibility(View.VISIBLE);
    }
}
