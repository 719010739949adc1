/*
 * Looks up the currently selected text art by the id the activity keeps, then loads the tapped
 * font file from assets for its text.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

// Sets the chosen font (a file in assets/Font/) on the selected text art.
public class FontSelectedListener implements FontAdapter.OnFontSelectedListener {
    public final ActivityEdit activity;

    public FontSelectedListener(ActivityEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onFontSelected(String fontName) {
        View view = activity.findViewById(activity.selectedTextArtId);
        // If the id matches no view, or matches a view that is not a text art, the tap is ignored.
        if (view instanceof TextArtView) {
            ((TextArtView) view).getTextViewArt().setTypeface(Typeface.createFromAsset(activity.getAssets(), "Font/" + fontName));
        }
    }
}
