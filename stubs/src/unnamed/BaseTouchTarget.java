// Stand-in for the UI library's internal touch target that ToolbarTouchCallback extends (no served
// library provides it under this name).
package unnamed;

import android.view.View;

public abstract class BaseTouchTarget {
    public final View view;

    public BaseTouchTarget(View view) {
        this.view = view;
    }

    public abstract PopupPosition getPopupPosition();

    public abstract boolean onTouchStart();

    public abstract boolean onTouchStop();
}
