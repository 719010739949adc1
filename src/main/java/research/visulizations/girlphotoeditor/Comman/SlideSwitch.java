/*
 * Custom-drawn toggle. A click goes through performClick, which flips checked, repaints and
 * notifies the listener. onDraw paints the track and the thumb purely from checked and the view
 * size. Changes made through setChecked alone never reach the listener.
 */
package research.visulizations.girlphotoeditor.Comman;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two-state switch drawn as a rounded track with a round thumb. A tap toggles it and reports the
 * new state to the SlideListener: STATUS_ON (0) or STATUS_OFF (1).
 */
public class SlideSwitch extends View {
    /**
     * The values are inverted from a boolean reading (on is 0, off is 1), so listeners must
     * compare against these constants.
     */
    public static final int STATUS_ON = 0;
    public static final int STATUS_OFF = 1;

    public boolean checked;
    public SlideListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideSwitch(Context context) {
        super(context);
        setClickable(true);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    // Changes the state without telling the listener.
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnSwitchChangedListener(SlideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener runs, so the listener sees the new value both in
        // status and through isChecked.
        setChecked(!checked);
        if (listener != null) {
            listener.onSlide(this, checked ? STATUS_ON : STATUS_OFF);
        }
        // The superclass call then runs any OnClickListener and sends the accessibility click
        // event, after the toggle.
        return super.performClick();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float h = getHeight();
        // The corner radius is half the height, so the track ends are semicircles and the thumb,
        // with 80% of that radius, sits centred in either end.
        float r = h / 2;
        paint.setColor(checked ? Color.rgb(76, 175, 80) : Color.LTGRAY);
        canvas.drawRoundRect(0, 0, getWidth(), h, r, r, paint);
        paint.setColor(Color.WHITE);
        // Example: in a 100x40 view r is 20, so the thumb centre is at x 20 when off and 80 when
        // on, with radius 16.
        canvas.drawCircle(checked ? getWidth() - r : r, r, r * 0.8f, paint);
    }

    public interface SlideListener {
        void onSlide(SlideSwitch view, int status);
    }
}
