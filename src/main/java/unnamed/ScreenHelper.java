/*
 * Wraps a Context and reads display metrics on each call, so the result follows the current
 * configuration, orientation included.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenHelper {
    public final Context context;

    public ScreenHelper(Context context) {
        this.context = context;
    }

    // The display's width and height in pixels, as {width, height}.
    public int[] getScreenSize() {
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
