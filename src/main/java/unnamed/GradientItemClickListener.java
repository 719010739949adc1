/*
 * Handles a tap in the gradient strip. It finds the selected text art, opens the matching picture
 * from assets, fits it to the text box and installs it as the text's shader. The tap position
 * indexes activity.gradientItems, so that list must be in the same order as the strip's adapter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.View.AutoResizeTextView;
import research.visulizations.girlphotoeditor.View.HorizontalListView;

// Fills the selected text art with the tapped gradient picture, stretched over the text box.
public class GradientItemClickListener implements HorizontalListView.OnItemClickListener {
    public final ActivityEdit activity;

    public GradientItemClickListener(ActivityEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(HorizontalListView list, View item, int position) {
        View view = activity.findViewById(activity.selectedTextArtId);
        if (!(view instanceof TextArtView)) {
            return;
        }
        AutoResizeTextView textView = ((TextArtView) view).getTextViewArt();
        String path = activity.gradientItems.get(position).getPath().substring("assets://".length());
        Bitmap bitmap;
        // try-with-resources closes the stream. If the asset cannot be opened, the error is
        // printed and the text art is left unchanged.
        try (InputStream in = activity.getAssets().open(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Before the text box is laid out its size is 0. In that case the picture keeps its own
        // size and the REPEAT tile mode repeats it.
        if (textView.getWidth() > 0 && textView.getHeight() > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, textView.getWidth(), textView.getHeight(), true);
        }
        // Sets the flags the opposite way from FillColorListener: colors off, shader on.
        textView.setColorsApplied(false);
        textView.setShaderApplied(true);
        textView.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }
}
