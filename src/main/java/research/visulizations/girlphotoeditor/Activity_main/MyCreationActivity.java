/*
 * Builds a gallery of saved PNGs. onCreate lists the app-named folder on external storage once,
 * sorts the files and hands the list to CreationAdapter. The adapter decodes a downsampled bitmap
 * for each grid cell as the cell is bound. The list is filled only in onCreate, so files saved
 * later appear only when the activity is created again.
 */
package research.visulizations.girlphotoeditor.Activity_main;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import research.visulizations.girlphotoeditor.R;

/**
 * Lists the PNGs that ActivityEdit saves into <external storage>/<app_name>/, newest first, one
 * grid cell each. With none, the grid's empty view says so.
 */
public class MyCreationActivity extends Activity {
    /**
     * Read by the adapter on every call; it is filled once in onCreate before the adapter is
     * attached and not changed afterwards.
     */
    public List<File> creations = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        File folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
        // listFiles returns null when the folder is missing or cannot be read, which leaves the
        // list empty so the empty view shows; the suffix test is case-sensitive, so a name ending
        // in .PNG is skipped.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".png"));
        if (files != null) {
            creations.addAll(Arrays.asList(files));
            // Names are yyyyMMdd_HHmmss, so reverse name order is newest first.
            Collections.sort(creations, Collections.reverseOrder());
        }

        GridView grid = (GridView) findViewById(R.id.gv_creations);
        // With this set, the grid swaps itself for the empty view whenever getCount returns zero.
        grid.setEmptyView(findViewById(R.id.tv_creations_empty));
        grid.setAdapter(new CreationAdapter());
    }

    public class CreationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return creations.size();
        }

        @Override
        public Object getItem(int position) {
            return creations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is a cell this adapter built earlier, so the cast holds; only a freshly
            // made cell needs its size and scale type set.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                // Cells are 120dp high, three to a row.
                int height = (int) (120 * getResources().getDisplayMetrics().density);
                imageView = new ImageView(MyCreationActivity.this);
                // AbsListView.LayoutParams is the type the GridView parent expects; the width
                // follows the column width.
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Saved images are full size; a thumbnail of about 300 px is enough for a cell.
            String path = creations.get(position).getAbsolutePath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Example: a 3000x2000 image gives 3000 / 300 = 10, which the decoder rounds down to
            // the power of two 8, about 375x250; a long side under 600 px gives 1, full size; a
            // failed bounds pass leaves outWidth at -1 and the max keeps 1.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 300);
            options.inJustDecodeBounds = false;
            // A recycled cell gets the new file's bitmap, replacing the old one; if the file
            // cannot be decoded, decodeFile returns null and the cell is left empty.
            imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
            return imageView;
        }
    }
}
