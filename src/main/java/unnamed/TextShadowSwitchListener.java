/*
 * Reads both offset bars each time the switch slides. It sets the offsets before the on/off flag,
 * so turning the shadow off still stores the current offsets.
 */
package unnamed;

import android.view.View;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.Comman.SlideSwitch;

// Turns the selected text art's drop shadow on (status 0) or off, at the offsets of the two
// offset seek bars.
public class TextShadowSwitchListener implements SlideSwitch.SlideListener {
    public final ActivityEdit activity;

    public TextShadowSwitchListener(ActivityEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(SlideSwitch view, int status) {
        View textArt = activity.findViewById(activity.selectedTextArtId);
        // Each offset is progress * 10 / 100 - 0.875, truncated toward zero: progress 50 gives
        // 4.125, so 4; progress 0 gives -0.875, so 0; progress 100 gives 9.125, so 9.
        if (textArt instanceof TextArtView) {
            ((TextArtView) textArt).setShadowOffset((int) (activity.shadowXOffsetSeekBar.getProgress() * 10.0F / 100.0F - 0.875D),
                    (int) (activity.shadowYOffsetSeekBar.getProgress() * 10.0F / 100.0F - 0.875D));
            ((TextArtView) textArt).getTextViewArt().setShadowEnabled(status == SlideSwitch.STATUS_ON);
        }
    }
}
