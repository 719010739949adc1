/*
 * Shows every adapter item in one horizontal LinearLayout inside a HorizontalScrollView.
 * setAdapter registers a data observer. fill runs from setAdapter and on every change notice; it
 * discards all item views and asks the adapter for new ones. No views are recycled, and all items
 * are created at once, whether or not they are on screen.
 */
package research.visulizations.girlphotoeditor.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontally scrolling row of all the adapter's item views, rebuilt whenever the adapter's data
 * changes.
 */
public class HorizontalListView extends HorizontalScrollView {
    /**
     * The scroll view's only child; HorizontalScrollView accepts exactly one.
     */
    public LinearLayout row;
    public ListAdapter adapter;
    public OnItemClickListener onItemClickListener;
    /**
     * Only onChanged is handled; an invalidation notice leaves the current row in place.
     */
    public DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The adapter must not be null, and the observer stays registered with it until another
        // adapter replaces it.
        adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void fill() {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so the adapter builds a new view for every position on
            // every fill.
            View item = adapter.getView(i, null, row);
            item.setOnClickListener(v -> {
                // The listener is read at click time, so one set after fill still gets the clicks;
                // the position is the one from the last fill.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
            row.addView(item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HorizontalListView list, View item, int position);
    }
}
