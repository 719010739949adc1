/*
 * Holds the view holder of one grid cell and hides that cell's spinner in both outcomes. A failed
 * thumbnail therefore leaves an empty cell instead of a spinner that never stops.
 */
package unnamed;

import android.view.View;

import com.squareup.picasso.Callback;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

// Hides a sticker cell's progress bar once Picasso has finished with its thumbnail, loaded or not.
public class StickerLoadCallback implements Callback {
    public final ActivityEdit.StickerAdapter adapter;
    public final ActivityEdit.ViewHolder holder;

    public StickerLoadCallback(ActivityEdit.StickerAdapter adapter, ActivityEdit.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        // The exception is neither logged nor shown.
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
