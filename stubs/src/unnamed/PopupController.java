// Stand-in for the UI library's internal popup controller that ToolbarTouchCallback drives (no
// served library provides it under this name).
package unnamed;

public class PopupController {
    // Null while no popup layout exists.
    public PopupLayout popupLayout;
    // Non-null while an open is pending.
    public Runnable pendingOpen;

    public void showPopup() {
        throw new UnsupportedOperationException();
    }

    public void hidePopup() {
        throw new UnsupportedOperationException();
    }

    public interface PopupCallbacks {
        PopupController getPopupController();
    }
}
