// Stand-in for the image loader's internal logger (no served library provides it under this
// name): writes to logcat.
package unnamed;

import android.util.Log;

public final class Logger {
    public static void log(Throwable e) {
        Log.w("Logger", e);
    }
}
