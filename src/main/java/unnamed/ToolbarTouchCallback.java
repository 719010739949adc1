/*
 * Ties a view's touches to a popup: touch start shows it and returns true, touch stop hides it,
 * and the position comes from the current popup layout, or null when there is none. Each method
 * fetches the controller through popupHolder.
 */
package unnamed;

import android.view.View;

public class ToolbarTouchCallback extends BaseTouchTarget {
    public final PopupController.PopupCallbacks popupHolder;
    public final PopupController popup;

    public ToolbarTouchCallback(
        PopupController.PopupCallbacks callbacks, View view, PopupController controller) {
        super(view);
        popupHolder = callbacks;
        popup = controller;
    }

    @Override
    public PopupPosition getPopupPosition() {
        final PopupController controller = this.popupHolder.getPopupController();
        final PopupLayout layout = controller.popupLayout;
        return layout == null ? null : layout.getPosition();
    }

    @Override
    public boolean onTouchStart() {
        this.popupHolder.getPopupController().showPopup();
        return true;
    }

    @Override
    public boolean onTouchStop() {
        final PopupController controller = this.popupHolder.getPopupController();
        // While pendingOpen is set, the popup is left alone and false is returned.
        if (controller.pendingOpen != null) {
            return false;
        } else {
            controller.hidePopup();
            return true;
        }
    }
}
