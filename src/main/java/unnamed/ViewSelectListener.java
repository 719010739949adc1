package unnamed;

import android.util.Log;
import android.view.View;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

public class ViewSelectListener implements View.OnClickListener {
	public final ActivityEdit activity;
	public final OverlayView overlay;

	public ViewSelectListener(ActivityEdit activity,OverlayView overlay) {
		this.activity=activity;
		this.overlay=overlay;
	}
	@Override
	public void onClick(View view) {
		// Raises the tapped overlay above its siblings and shows its controls, while the menus and
		// every edit panel are hidden.
		overlay.bringToFront();
		activity.overlayControlsLayout.setVisibility(View.VISIBLE);
		activity.colorSeekbarFill.setVisibility(View.VISIBLE);
		activity.menuLayout.setVisibility(View.GONE);
		activity.subMenuLayout.setVisibility(View.GONE);
		
		activity.optionsPanel.setVisibility(View.GONE);
		activity.settingsPanel.setVisibility(View.GONE);
		activity.adjustPanel.setVisibility(View.GONE);
		activity.effectsPanel.setVisibility(View.GONE);
		activity.colorPanel.setVisibility(View.GONE);
		activity.sizePanel.setVisibility(View.GONE);
		Log.e("SelectId",""+view.getId());
	// This runs before selectedViewId changes, so updateSelection still sees the previously
	// selected id.
	activity.updateSelection();
		activity.selectedViewId=overlay.getId();
	}
	
	
}
