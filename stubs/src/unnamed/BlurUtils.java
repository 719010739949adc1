// Stand-in for the UI library's internal blur routine (no served library provides it under this
// name): a rough blur that shrinks the bitmap by the radius and scales it back with filtering.
package unnamed;

import android.graphics.Bitmap;

public final class BlurUtils {
    public static Bitmap blur(Bitmap bitmap, int radius, boolean alpha) {
        int scale = Math.max(1, radius);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / scale),
                Math.max(1, bitmap.getHeight() / scale), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(),
                true);
        blurred.setHasAlpha(alpha);
        return blurred;
    }
}
