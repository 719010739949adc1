package unnamed;

import android.view.View;
import android.widget.SeekBar;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.Comman.BaseColorSeekbar;
import research.visulizations.girlphotoeditor.View.AutoResizeTextView;

// Sets the center color of the selected text art's three-color gradient and fills the text with it.
public class CenterColorListener implements BaseColorSeekbar.OnColorChangeListener {
    public final ActivityEdit activity;

    public CenterColorListener(ActivityEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(SeekBar seekBar, int color, boolean fromUser) {
        View view = activity.findViewById(activity.selectedTextArtId);
        if (view instanceof TextArtView) {
            AutoResizeTextView textView = ((TextArtView) view).getTextViewArt();
            textView.setShaderApplied(false);
            textView.setColorsApplied(true);
            textView.setCenterColor(color);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
