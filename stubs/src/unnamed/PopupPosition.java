// Stand-in for the UI library's internal popup position (no served library provides it under this
// name).
package unnamed;

public class PopupPosition {
}
