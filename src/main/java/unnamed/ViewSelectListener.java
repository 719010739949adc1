/*
 * Selects a text art overlay when it is clicked. The overlay is brought to the front, the text
 * panel and the fill color seek bar are shown, and the other editing panels are hidden. Earlier
 * selections are then cleared, and the overlay's id becomes the activity's selected text art id.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

public class ViewSelectListener implements View.OnClickListener {
	public final ActivityEdit activity;
	public final TextArtView overlay;

	public ViewSelectListener(ActivityEdit activity,TextArtView overlay) {
		this.activity=activity;
		this.overlay=overlay;
	}
	@Override
	public void onClick(View view) {
		overlay.bringToFront();
		// Only these two stay visible, and each panel set below is hidden.
		activity.textPanel.setVisibility(View.VISIBLE);
		activity.colorSeekbarFill.setVisibility(View.VISIBLE);
		activity.fontsContainer.setVisibility(View.GONE);
		activity.gradientShuffleContainer.setVisibility(View.GONE);
		
		activity.textPanelAlign.setVisibility(View.GONE);
		activity.seekBarContainer.setVisibility(View.GONE);
		activity.adjustPanel.setVisibility(View.GONE);
		activity.effectListPanel.setVisibility(View.GONE);
		activity.gradientList.setVisibility(View.GONE);
		activity.strokePanel.setVisibility(View.GONE);
		Log.e("SelectId",""+view.getId());
	// This runs before selectedTextArtId changes, so deselectTextArts still sees the previously
	// selected id.
	activity.deselectTextArts();
		activity.selectedTextArtId=overlay.getId();
	}
	
	
}
