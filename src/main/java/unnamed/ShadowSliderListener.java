/*
 * Reacts to the shadow switch by setting or clearing the inner shadow of the TextArtView selected
 * in ActivityEdit; nothing happens if the selected id does not resolve to a TextArtView.
 */
package unnamed;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;
import research.visulizations.girlphotoeditor.Comman.SlideSwitch;

public class ShadowSliderListener implements SlideSwitch.SlideListener {

    public final ActivityEdit activity;

    public ShadowSliderListener(ActivityEdit activity) {
        this.activity = activity;
    }

@Override
    public void onSlide(SlideSwitch view, int status) {

        if (status == 0) {//开启阴影
            // Each offset maps seek-bar progress p to p * 10 / 100 - 0.875, truncated toward zero.
            // For example, p 50 gives 4.125 and then 4, while p 0 gives -0.875 and then 0.
            if (activity.findViewById(activity.selectedTextArtId) instanceof TextArtView) {
                ((TextArtView) activity.findViewById(activity.selectedTextArtId)).setShadowOffset(
                        (int) ((float) activity.shadowXOffsetSeekBar.getProgress() * 10.0F / 100.0F - 0.875D),
                        (int) ((float) activity.shadowYOffsetSeekBar.getProgress() * 10.0F / 100.0F - 0.875D
                        )
                );
                ((TextArtView) activity.findViewById(activity.selectedTextArtId)).setInnerShadowColor(activity.colorPalette[2]);
            }
        } else {
            // This branch sets the inner shadow colour to 0 and leaves the offsets as they were.
            if (activity.findViewById(activity.selectedTextArtId) instanceof TextArtView) {
                ((TextArtView) activity.findViewById(activity.selectedTextArtId)).setInnerShadowColor(0);
            }

        }

    }
}
