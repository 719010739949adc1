/*
 * Draws a seek bar as an eight-color gradient from black to white and turns its position, 0 to
 * 1791, into an opaque color for an OnColorChangeListener. The bar registers itself as its own
 * change listener and forwards progress and touch events to the listener set through
 * setmOnColorSeekbarChangeListener; with none set, the events are dropped. setupGradient rebuilds
 * the gradient and range on every size change.
 */
package research.visulizations.girlphotoeditor.Comman;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import research.visulizations.girlphotoeditor.R;

import androidx.core.content.ContextCompat;

public class BaseColorSeekbar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    public OnColorChangeListener mChangeListener;

    /**
     * Because onSizeChanged calls this, each resize also sets progress back to 1791, the white
     * end.
     */
    @SuppressLint("WrongConstant")
    public void setupGradient() {
        int[] colors = {
                Color.BLACK,
                Color.BLUE,
                Color.GREEN,
                Color.CYAN,
                Color.RED,
                Color.MAGENTA,
                Color.YELLOW,
                Color.WHITE};
        final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // getDimension already gives pixels for the device's density.
        gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.padding_margin_5));
        // Seven 256-step segments give 1792 values, 0 to 1791, one segment between each pair of
        // neighbouring gradient colors.
        setMax(1791);
        setProgress(1791);
        setThumb(ContextCompat.getDrawable(getContext(), R.drawable.seek_thumb));
        setProgressDrawable(gradientDrawable);
        invalidate();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mChangeListener != null) {
            // Each 256-step segment of the bar blends towards the next gradient color
            int a = 255, r = 0, g = 0, b = 0;
            // Example: progress 300 falls in the second segment, giving g = 44 and b = 211,
            // partway from blue to green; 1791 gives r = g = b = 255, which is white.
            if (progress < 256) {
                b = progress;
            } else if (progress < 512) {
                g = progress % 256;
                b = 255 - g;
            } else if (progress < 768) {
                g = 255;
                b = progress % 256;
            } else if (progress < 1024) {
                // Here r rises while g and b fall together, moving from cyan at 768 to red at
                // 1023.
                r = progress % 256;
                g = 255 - r;
                b = g;
            } else if (progress < 1280) {
                r = 255;
                b = progress % 256;
            } else if (progress < 1536) {
                r = 255;
                g = progress % 256;
                b = 255 - g;
            } else if (progress < 1792) {
                r = 255;
                g = 255;
                b = progress % 256;
            }

            int color = Color.argb(a, r, g, b);
            mChangeListener.onColorChanged(seekBar, color, fromUser);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupGradient();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mChangeListener != null)
            mChangeListener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mChangeListener != null)
            mChangeListener.onStopTrackingTouch(seekBar);
    }

    /**
     * This constructor leaves the gradient to the first onSizeChanged.
     */
    public BaseColorSeekbar(Context context) {
        super(context);
        setOnSeekBarChangeListener(this);
    }

    public void setmOnColorSeekbarChangeListener(OnColorChangeListener listener) {
        mChangeListener = listener;
    }

    public BaseColorSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
        setupGradient();
    }

    public BaseColorSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnSeekBarChangeListener(this);
        setupGradient();
    }

    /**
     * Converts dp to pixels from horizontal dpi over 160; for xdpi 320 and 5 dp it gives 10.
     */
    public final int dpToPx(Context context, int i) {
        return Math.round(context.getResources().getDisplayMetrics().xdpi / 160.00f * i);
    }

    /**
     * Receives the derived color and the touch start and stop events that the bar forwards.
     */
    public interface OnColorChangeListener {
        void onColorChanged(SeekBar seekBar, int color, boolean fromUser);
        void onStartTrackingTouch(SeekBar seekBar);
        void onStopTrackingTouch(SeekBar seekBar);
    }
}
