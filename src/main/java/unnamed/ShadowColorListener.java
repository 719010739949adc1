/*
 * Plugs into TextColorListener's apply hook and changes only the shadow color, leaving the fill,
 * gradient shader and stroke as they are.
 */
package unnamed;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.View.AutoResizeTextView;

// Colors the selected text art's drop shadow.
public class ShadowColorListener extends TextColorListener {
    public ShadowColorListener(ActivityEdit activity) {
        super(activity);
    }

    @Override
    public void apply(AutoResizeTextView textView, int color) {
        textView.setShadowColor(color);
    }
}
