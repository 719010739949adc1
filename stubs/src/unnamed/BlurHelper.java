// Stand-in for the UI library's internal blur owner that EvenWidthBlurTask reports to (no served
// library provides it under this name). It only keeps what the task sets.
package unnamed;

import android.graphics.Bitmap;

public class BlurHelper {
    public int radius;
    public int widthPadding;
    public Bitmap blurred;
    public int width;
    public int height;

    public static void setWidthPadding(BlurHelper owner, int widthPadding) {
        owner.widthPadding = widthPadding;
    }

    public static void setBlurred(BlurHelper owner, Bitmap blurred) {
        owner.blurred = blurred;
    }

    public static int getRadius(BlurHelper owner) {
        return owner.radius;
    }

    public static void setWidth(BlurHelper owner, int width) {
        owner.width = width;
    }

    public static void setHeight(BlurHelper owner, int height) {
        owner.height = height;
    }

    public static void onBlurFinished(BlurHelper owner) {
    }
}
