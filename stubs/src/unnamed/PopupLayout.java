// Stand-in for the UI library's internal popup layout (no served library provides it under this
// name).
package unnamed;

public class PopupLayout {
    public PopupPosition position;

    public PopupPosition getPosition() {
        return position;
    }
}
