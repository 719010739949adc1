/*
 * Hides the edit activity's panels whenever the text art view this listener is attached to reports
 * a close.
 */
package unnamed;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

public class ActivityCloseListener implements TextArtView.OnCloseListener {
	public final ActivityEdit activity;

	public ActivityCloseListener(ActivityEdit activity) {
		this.activity=activity;
	}
	@Override
	public void close() {
		activity.hidePanels();
	}
}
