/*
 * Backs the gradient strip. The count and items come straight from the list it was given, and item
 * ids are the positions. getView reuses a recycled ImageView when one is passed in and builds a
 * new one only otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import research.visulizations.girlphotoeditor.Activity_main.ActivityEdit;

// Square thumbnails of the gradient pictures, loaded by Universal Image Loader with the
// activity's display options.
public class GradientAdapter extends BaseAdapter {
    public ActivityEdit activity;
    public List<GradientItem> items;

    public GradientAdapter(ActivityEdit activity, List<GradientItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public GradientItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes every recycled view was built by this method.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // Converts 56 dp to pixels, for example 112 px at density 2.0. The 4 px margins below
            // are not scaled.
            int size = Math.round(56 * activity.getResources().getDisplayMetrics().density);
            imageView = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(4, 4, 4, 4);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs for new and recycled views alike, so a reused cell is pointed at this position's
        // picture. All cells share the activity's display options object.
        ImageLoader.getInstance().displayImage(getItem(position).getPath(), imageView, activity.displayOptions);
        return imageView;
    }
}
