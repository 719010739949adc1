/*
 * Each change sets both shadow offsets at once: x comes from this bar and y from the activity's y
 * bar, so the y offset is kept.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

// Moves the selected text art's shadows sideways. Offsets are progress/10 minus 0.875, truncated,
// as in ShadowSliderListener: 0 to 9 px.
public class ShadowXOffsetListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityEdit activity;

    public ShadowXOffsetListener(ActivityEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        View view = activity.findViewById(activity.selectedTextArtId);
        // Nothing happens unless the selected id is a text art. The cast truncates toward zero:
        // progress 0 gives -0.875, so 0; 18 gives 0.925, so 0; 19 gives 1.025, so 1; 100 gives
        // 9.125, so 9.
        if (view instanceof TextArtView) {
            ((TextArtView) view).setShadowOffset((int) (progress * 10.0F / 100.0F - 0.875D),
                    (int) (activity.shadowYOffsetSeekBar.getProgress() * 10.0F / 100.0F - 0.875D));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
