/*
 * Shows the bitmap held in the static SavedImage.bitmap at the moment the activity is created;
 * nothing is read from the intent, so that field must be set before launch.
 */
package research.visulizations.girlphotoeditor.Activity_main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import research.visulizations.girlphotoeditor.R;

import unnamed.SavedImage;

/**
 * Opened by ActivityEdit after a save: shows the image just written (SavedImage.bitmap).
 */
public class ImageSaveActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the lookup below, because findViewById searches only
        // the inflated views and would otherwise return null.
        setContentView(R.layout.activity_image_save);
        ((ImageView) findViewById(R.id.iv_saved_image)).setImageBitmap(SavedImage.bitmap);
    }
}
