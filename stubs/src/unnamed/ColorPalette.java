// Stand-in for the image loader's internal per-view palette that ViewTarget hands out (no served
// library provides it under this name). It carries nothing.
package unnamed;

import android.widget.ImageView;

public class ColorPalette {
    public static final ColorPalette DEFAULT = new ColorPalette();

    public static ColorPalette from(ImageView view) {
        return DEFAULT;
    }
}
