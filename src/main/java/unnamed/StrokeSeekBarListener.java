/*
 * Reads the selected text art id on every change, so the bar acts on whichever text art is
 * selected at that moment. The activity's interpolate does the mapping.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

// Sets the selected text art's stroke width: progress 0..100 maps to 0..8 px.
public class StrokeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityEdit activity;

    public StrokeSeekBarListener(ActivityEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        View view = activity.findViewById(activity.selectedTextArtId);
        // If the id matches no text art, the change is ignored and the bar's position is not
        // stored anywhere.
        if (view instanceof TextArtView) {
            ((TextArtView) view).getTextViewArt().setStrokeWidth(activity.interpolate(progress, 0, 8));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
