// Stand-in for androidx.coordinatorlayout's CoordinatorLayout (the real one keeps setWindowInsets
// non-public, and InsetsListener calls it): a FrameLayout that keeps the last insets it is given.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class CoordinatorLayout extends FrameLayout {
    private WindowInsetsCompat lastInsets;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps the insets and hands them back unconsumed.
    public WindowInsetsCompat setWindowInsets(WindowInsetsCompat insets) {
        // Unlike CoordinatorLayout, equal insets still relayout and no child behavior sees them.
        lastInsets = insets;
        requestLayout();
        return insets;
    }
}
