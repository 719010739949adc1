/*
 * Only logs the result of a media scan; the task it was built with is kept in a field.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

/**
 * Called when the media scan of a saved PNG finishes; the file is then in the media store.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ActivityEdit.SaveImageTask task;

    public ScanCompletedListener(ActivityEdit.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The uri is null when the file was not added to the media store, and the log then shows
        // null.
        Log.i("ExternalStorage", "Scanned " + path + " -> " + uri);
    }
}
