/*
 * Forwards window insets received for any view to the CoordinatorLayout given at construction.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class InsetsListener implements OnApplyWindowInsetsListener {
    public final CoordinatorLayout layout;

    public InsetsListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The view argument is not used; whatever insets the layout returns go back to the
        // dispatcher as this listener's result.
        return this.layout.setWindowInsets(windowInsets);
    }
}
