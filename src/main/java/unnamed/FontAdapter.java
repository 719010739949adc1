/*
 * Builds each cell in code as a centered TextView and binds it to one font file name from the list
 * it was given. The click handler reads the listener only at tap time, so setListener may be
 * called before or after binding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Grid of the font files in assets/Font/, each name shown in its own typeface. A tap reports the
// file name to the listener.
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public Context context;
    public ArrayList<String> fontNames;
    public OnFontSelectedListener listener;

    public FontAdapter(Context context, ArrayList<String> fontNames) {
        this.context = context;
        this.fontNames = fontNames;
    }

    public void setListener(OnFontSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        // The padding is in raw pixels and is not scaled by screen density.
        textView.setPadding(8, 24, 8, 24);
        textView.setTextColor(Color.DKGRAY);
        return new FontHolder(textView);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        String name = fontNames.get(position);
        TextView textView = (TextView) holder.itemView;
        // Strips only the last extension for display: Lobster.ttf shows as Lobster, a.b.otf shows
        // as a.b, and a name without a dot stays whole.
        textView.setText(name.replaceFirst("\\.[^.]*$", ""));
        // The typeface is loaded from assets again on every bind, including when a recycled cell
        // is rebound.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Font/" + name));
        // The lambda captures this position's name, and every bind replaces the cell's click
        // listener. A recycled cell therefore always reports the name it currently shows.
        textView.setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if (listener != null) {
                listener.onFontSelected(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    public static class FontHolder extends RecyclerView.ViewHolder {
        public FontHolder(TextView itemView) {
            super(itemView);
        }
    }

    public interface OnFontSelectedListener {
        void onFontSelected(String fontName);
    }
}
