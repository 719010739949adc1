/*
 * All the work happens in the constructor. It builds one square view per color, wraps them in a
 * horizontal scroll view, and inserts that row right after colorSeekbarFill in that bar's parent.
 * colorSeekbarFill must already be attached to a parent when this runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.View.AutoResizeTextView;

// Adds a row of color swatches under the fill color bar of the text panel; a tap on one fills the
// selected text art with that color. The row shows and hides together with the fill color bar.
public class ColorPaletteBinder {

    public ColorPaletteBinder(ActivityEdit activity, int[] colors) {
        // 28dp converted to pixels, e.g. 84 px at density 3.
        int size = Math.round(28 * activity.getResources().getDisplayMetrics().density);
        LinearLayout swatches = new LinearLayout(activity);
        for (int color : colors) {
            View swatch = new View(activity);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                // The selected text art is looked up by id at tap time, so the swatches follow
                // later selection changes; if the view is missing or is not a TextArtView, the tap
                // does nothing.
                View view = activity.findViewById(activity.selectedTextArtId);
                if (view instanceof TextArtView) {
                    AutoResizeTextView textView = ((TextArtView) view).getTextViewArt();
                    // Both flags are cleared so fillShader returns null and the plain text color
                    // is drawn.
                    textView.setColorsApplied(false);
                    textView.setShaderApplied(false);
                    textView.setTextColor(color);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Margins are raw pixels, not dp.
            params.setMargins(4, 4, 4, 4);
            swatches.addView(swatch, params);
        }
        HorizontalScrollView row = new HorizontalScrollView(activity);
        row.addView(swatches);
        ViewGroup section = (ViewGroup) activity.colorSeekbarFill.getParent();
        section.addView(row, section.indexOfChild(activity.colorSeekbarFill) + 1);
        // On every layout pass the row copies the fill bar's visibility, so code that shows or
        // hides the bar also shows or hides the row without knowing about it.
        row.getViewTreeObserver().addOnGlobalLayoutListener(() -> row.setVisibility(activity.colorSeekbarFill.getVisibility()));
    }
}
