/*
 * Sets a plain fill color on the selected text art through TextColorListener's apply hook.
 */
package unnamed;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.View.AutoResizeTextView;

// Fills the selected text art with a plain color, replacing a gradient or shader.
public class FillColorListener extends TextColorListener {
    public FillColorListener(ActivityEdit activity) {
        super(activity);
    }

    @Override
    public void apply(AutoResizeTextView textView, int color) {
        // Clearing both flags undoes what GradientItemClickListener sets (it turns the shader flag
        // on), so the plain color is what the text shows.
        textView.setColorsApplied(false);
        textView.setShaderApplied(false);
        textView.setTextColor(color);
    }
}
