/*
 * Built with the sticker dialog it belongs to. The grid position is passed unchanged to
 * ActivityEdit.addStickerTo as the sticker index, and the dialog is dismissed only after the
 * sticker has been added.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

// Adds the tapped grid position's sticker and closes the sticker dialog.
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final ActivityEdit activity;
    public final Dialog dialog;

    public StickerItemClickListener(ActivityEdit activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityEdit.addStickerTo(this.activity, position);
        this.dialog.dismiss();
    }
}
