/*
 * Builds its children in code: the text box first, then the close control and the rotate handle,
 * so the controls draw above the text. Selection state lives in editing and decides how touches
 * are split between dragging, the text and the controls. Drag state is captured on ACTION_DOWN in
 * onInterceptTouchEvent and used in onTouchEvent; RotateTouchListener handles rotation state. The
 * parent must be a RelativeLayout, because dragging casts the layout params to
 * RelativeLayout.LayoutParams.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import research.visulizations.girlphotoeditor.View.AutoResizeTextView;

/**
 * A text art placed in the editor's RelativeLayout: an editable text box with a close control at
 * its top-left corner and a rotate handle (driven by RotateTouchListener) at its bottom-right.
 * It is moved by dragging, through its layout margins. A new one starts selected. A tap on an
 * unselected one calls its OnClickListener and then selects it; a tap on a selected one goes to
 * the text for typing.
 */
public class TextArtView extends FrameLayout {
    public AutoResizeTextView textView;
    public TextView closeView;
    public HandleView handleView;
    // The view that RotateTouchListener turns: the whole text art.
    public View rotatableView;
    public RelativeLayout parentLayout;
    // While locked, nothing moves or rotates.
    public boolean locked;
    /**
     * True between select and deselect. It makes the close and rotate controls live and lets taps
     * through to the text.
     */
    public boolean editing;
    public OnCloseListener onCloseListener;
    // Rotation gesture state, written by RotateTouchListener.
    public float startRotation;
    public int pivotX, pivotY, startOffsetX, startOffsetY;
    // Drag gesture state.
    public float downX, downY;
    public int downLeft, downTop;
    /**
     * dragging turns true once a move passes the slop and stays true until the next down.
     * onControl is fixed on down and stops a drag from starting on the close or rotate control.
     */
    public boolean dragging, onControl;
    /**
     * The system touch slop in pixels; a move shorter than this counts as part of a tap.
     */
    public int touchSlop;
    /**
     * The dashed outline shown around the text while the text art is selected.
     */
    public GradientDrawable border;

    public TextArtView(Context context) {
        super(context);
        rotatableView = this;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // The control size is 28 dp, for example 84 px at density 3. The text box is inset by half
        // of it on every side, so each control's center sits on a corner of the box.
        int control = Math.round(28 * density);

        textView = new AutoResizeTextView(context);
        textView.setHint("Enter text");
        textView.setTextColor(Color.WHITE);
        textView.setHintTextColor(0x99FFFFFF);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(null);
        textView.setPadding(control / 2, control / 2, control / 2, control / 2);
        // A fixed 220 x 100 dp box; with the margins, the whole view is 28 dp larger in each
        // direction.
        LayoutParams textParams = new LayoutParams(Math.round(220 * density), Math.round(100 * density));
        textParams.setMargins(control / 2, control / 2, control / 2, control / 2);
        addView(textView, textParams);
        border = new GradientDrawable();
        // The outline is 1 dp wide, with 6 dp dashes and 4 dp gaps.
        border.setStroke(Math.round(density), Color.WHITE, 6 * density, 4 * density);

        closeView = new TextView(context);
        closeView.setText("\u2715");
        closeView.setTextColor(Color.WHITE);
        closeView.setGravity(Gravity.CENTER);
        closeView.setBackground(circle(Color.RED));
        // Tapping the close control removes this view at once.
        closeView.setOnClickListener(v -> close());
        addView(closeView, new LayoutParams(control, control, Gravity.TOP | Gravity.LEFT));

        handleView = new HandleView(context);
        handleView.setBackground(circle(Color.BLUE));
        // RotateTouchListener is given this view so it can write the rotation gesture fields.
        handleView.setOnTouchListener(new RotateTouchListener(this));
        addView(handleView, new LayoutParams(control, control, Gravity.BOTTOM | Gravity.RIGHT));
        // Called last, once every child exists, because select touches the text, the close control
        // and the handle.
        select();
    }

    public static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public AutoResizeTextView getTextViewArt() {
        return textView;
    }

    public void setOnCloseListner(OnCloseListener listener) {
        onCloseListener = listener;
    }

    // Removes the text art from its parent, then tells the listener.
    public void close() {
        ((ViewGroup) getParent()).removeView(this);
        // The listener runs after removal, so the view is already out of its parent by then. close
        // itself requires the view to still be attached when it is called.
        if (onCloseListener != null) {
            onCloseListener.close();
        }
    }

    // Shows the border and the controls and puts the cursor in the text.
    public void select() {
        editing = true;
        textView.setBackground(border);
        closeView.setVisibility(VISIBLE);
        handleView.setVisibility(VISIBLE);
        // setFocusableInTouchMode(true) also makes the text focusable again, undoing deselect, so
        // requestFocus can take effect.
        textView.setFocusableInTouchMode(true);
        textView.requestFocus();
    }

    // Hides the border and the controls; the text can't take focus (and show a cursor) until the
    // text art is selected again.
    public void deselect() {
        editing = false;
        textView.setBackground(null);
        closeView.setVisibility(INVISIBLE);
        handleView.setVisibility(INVISIBLE);
        textView.setFocusable(false);
    }

    public void setTextGravity(int gravity) {
        textView.setGravity(gravity);
    }

    public void setShadowOffset(int dx, int dy) {
        textView.setShadowOffset(dx, dy);
    }

    public void setInnerShadowColor(int color) {
        textView.setInnerShadowColor(color);
    }

    @Override
    public boolean performClick() {
        // The click listener deselects every text art, this one included, so selecting comes after.
        boolean handled = super.performClick();
        select();
        return handled;
    }

    // An unselected text art takes every gesture; a selected one leaves taps to the text and the
    // controls, and takes a drag once the finger has moved past the touch slop.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While locked, every event is taken here and then consumed with no action by
        // onTouchEvent. Taps then reach neither the text nor the controls, and nothing gets
        // selected.
        if (locked) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during a drag,
                // which would shift view-local coordinates under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                // These are the margins at the start of the gesture; each move is applied as an
                // offset from them.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                downLeft = params.leftMargin;
                downTop = params.topMargin;
                dragging = false;
                // Decided once per gesture, so a press that starts on a visible control never
                // turns into a drag.
                onControl = editing && (hits(closeView, event) || hits(handleView, event));
                // An unselected text art takes the down, so the whole gesture comes to
                // onTouchEvent and ends in a click. A selected one lets the down go to its
                // children.
                return !editing;
            case MotionEvent.ACTION_MOVE:
                // Returning true sends the rest of the gesture to onTouchEvent, and the child that
                // was handling it receives ACTION_CANCEL.
                return !onControl && movedPastSlop(event);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // When the drag was taken over in onInterceptTouchEvent, dragging is still false
                // on the first move, so the slop test runs again here. After that, every move
                // follows the finger.
                if (dragging || movedPastSlop(event)) {
                    dragging = true;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                    // Example: down at raw (300, 400) with margins (50, 80) and the finger now at
                    // (330, 390). Left becomes 80 and top 70, while right and bottom become -80
                    // and -70.
                    params.leftMargin = downLeft + (int) (event.getRawX() - downX);
                    params.topMargin = downTop + (int) (event.getRawY() - downY);
                    // Negative right and bottom margins leave the parent's whole size to measure
                    // in, so the box is not squeezed near the parent's edges.
                    params.rightMargin = -params.leftMargin;
                    params.bottomMargin = -params.topMargin;
                    setLayoutParams(params);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that never passed the slop counts as a tap.
                if (!dragging) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Returning true for ACTION_DOWN is what keeps the rest of an intercepted gesture coming
        // to this method.
        return true;
    }

    public boolean movedPastSlop(MotionEvent event) {
        // Straight-line distance from the down point. With a slop of 8 px, a move of (6, 6) is
        // about 8.5 px and counts; (5, 5) is about 7.1 px and does not.
        return Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop;
    }

    public static boolean hits(View child, MotionEvent event) {
        // getX and getY are in this view's coordinates, the same frame as a child's left, top,
        // right and bottom, so no conversion is needed. The right and bottom edges are excluded.
        return event.getX() >= child.getLeft() && event.getX() < child.getRight()
                && event.getY() >= child.getTop() && event.getY() < child.getBottom();
    }

    public interface OnCloseListener {
        void close();
    }

    // The rotate handle: an arrow that refresh() keeps upright while the text art turns.
    public static class HandleView extends TextView {
        public HandleView(Context context) {
            super(context);
            setText("\u21BB");
            setTextColor(Color.WHITE);
            setGravity(Gravity.CENTER);
        }

        public void refresh() {
            // Cancels the parent's rotation: with the text art turned 30 degrees, the handle is
            // set to -30, so its arrow stays upright on screen. Nothing in this class calls
            // refresh, so it has to be called after each rotation change.
            setRotation(-((View) getParent()).getRotation());
        }
    }
}
