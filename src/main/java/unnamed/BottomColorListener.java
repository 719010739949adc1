/*
 * TextColorListener subclass whose apply hook gets a text art's view and a picked color, and sets
 * that color as the gradient's bottom stop.
 */
package unnamed;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.View.AutoResizeTextView;

// Sets the bottom color of the selected text art's three-color gradient and fills the text with it.
public class BottomColorListener extends TextColorListener {
    public BottomColorListener(ActivityEdit activity) {
        super(activity);
    }

    @Override
    public void apply(AutoResizeTextView textView, int color) {
        // The shader flag is cleared first because fillShader prefers a set shader over the
        // gradient; otherwise the new color would not show.
        textView.setShaderApplied(false);
        textView.setColorsApplied(true);
        textView.setBottomColor(color);
    }
}
