package unnamed;

import android.view.View;
import android.widget.SeekBar;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.Comman.BaseColorSeekbar;
import research.visulizations.girlphotoeditor.View.AutoResizeTextView;

// Fills the selected text art with a plain color, replacing a gradient or shader.
public class FillColorListener implements BaseColorSeekbar.OnColorChangeListener {
    public final ActivityEdit activity;

    public FillColorListener(ActivityEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(SeekBar seekBar, int color, boolean fromUser) {
        View view = activity.findViewById(activity.selectedTextArtId);
        if (view instanceof TextArtView) {
            AutoResizeTextView textView = ((TextArtView) view).getTextViewArt();
            textView.setColorsApplied(false);
            textView.setShaderApplied(false);
            textView.setTextColor(color);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
