// Stand-in for the UI library's internal drawable cache that ContextResources fills (no served
// library provides it under this name): drawables by resource id, per Context, the Contexts held
// weakly.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import java.util.Map;
import java.util.WeakHashMap;

public final class DrawableCache {
    public static Map<Context, SparseArray<Drawable>> cache;

    public static synchronized void init() {
        if (cache == null) {
            cache = new WeakHashMap<>();
        }
    }

    public static synchronized void put(Context context, int id, Drawable drawable) {
        SparseArray<Drawable> drawables = cache.get(context);
        if (drawables == null) {
            drawables = new SparseArray<>();
            cache.put(context, drawables);
        }
        drawables.put(id, drawable);
    }
}
