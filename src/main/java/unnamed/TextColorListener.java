/*
 * Base class for the text panel's colour bars. Each colour change looks up the view whose id the
 * editor keeps in selectedTextArtId. If that view is a TextArtView, its AutoResizeTextView and the
 * colour go to apply, which each subclass fills in.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.Comman.BaseColorSeekbar;
import research.visulizations.girlphotoeditor.View.AutoResizeTextView;

// A colour bar of the text panel: hands each colour to the selected text art, and does nothing
// while no text art is selected.
public abstract class TextColorListener implements BaseColorSeekbar.OnColorChangeListener {
    public final ActivityEdit activity;

    public TextColorListener(ActivityEdit activity) {
        this.activity = activity;
    }

    public abstract void apply(AutoResizeTextView textView, int color);

    @Override
    public void onColorChanged(SeekBar seekBar, int color, boolean fromUser) {
        View view = activity.findViewById(activity.selectedTextArtId);
        // instanceof is false for null, so an id that finds no view skips apply as well.
        if (view instanceof TextArtView) {
            apply(((TextArtView) view).getTextViewArt(), color);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
