/*
 * Another TextColorListener apply hook; this one changes only the stroke color and leaves the
 * fill, gradient and shadow as they are.
 */
package unnamed;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.View.AutoResizeTextView;

// Colors the selected text art's stroke.
public class StrokeColorListener extends TextColorListener {
    public StrokeColorListener(ActivityEdit activity) {
        super(activity);
    }

    @Override
    public void apply(AutoResizeTextView textView, int color) {
        textView.setStrokeColor(color);
    }
}
