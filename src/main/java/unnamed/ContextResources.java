/*
 * Wraps a Resources object so that each non-null drawable from the inherited getDrawable is also
 * put into DrawableCache under the context and id, as long as the context is still reachable.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ContextResources extends ResourcesWrapper {

    /**
     * This is a weak reference, so the wrapper never keeps the context alive; after the context is
     * collected, drawables are still returned but are no longer cached.
     */
    public final WeakReference<Context> contextRef;

    public ContextResources(Context context, Resources resources) {
        super(resources);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public Drawable getDrawable(int id) {
        Drawable result = super.getDrawable(id);
        Context context = this.contextRef.get();
        if (result != null && context != null) {
            DrawableCache.init();
            DrawableCache.put(context, id, result);
        }
        return result;
    }
}
