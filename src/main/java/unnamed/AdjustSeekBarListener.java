/*
 * Passes the shared seek bar's progress to ActivityEdit's adjustment fields. selectedAdjustId
 * chooses which field receives it, and every change reapplies all the adjustments through
 * applyAdjustFilters. Brightness and contrast are mapped into a range shifted by baseOffset; the
 * other fields store the raw progress.
 */
package unnamed;

import android.widget.SeekBar;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.R;

// Stores the shared adjust bar's progress as the value of the selected adjustment and reapplies
// the whole filter chain.
public class AdjustSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityEdit activity;

    public AdjustSeekBarListener(ActivityEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.activity.selectedAdjustId) {
            case R.id.ll_blur:
                this.activity.blurValue = progress;
                break;
            case R.id.ll_brightness:
                // The inverse of selectAdjustment's progress = (value - baseOffset) * 10 / 6:
                // progress 50 gives 50 and 100 gives 80.
                this.activity.brightnessValue = progress * 6 / 10 + this.activity.baseOffset;
                break;
            case R.id.ll_contrast:
                // Integer arithmetic truncates, so neighbouring steps can map to the same value:
                // progress 7 gives 42 / 10 = 4, as does progress 6.
                this.activity.contrastValue = progress * 6 / 10 + this.activity.baseOffset;
                break;
            case R.id.ll_filter:
                this.activity.filterValue = progress;
                break;
            case R.id.ll_saturation:
                this.activity.saturationValue = progress;
                break;
            case R.id.ll_sharpness:
                this.activity.sharpnessValue = progress;
                break;
            // An unknown selection changes no value, but the chain is still reapplied.
            default:
                break;
        }
        // Runs on every progress event, including those from setProgress in code, since fromUser
        // is not checked.
        this.activity.applyAdjustFilters();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
