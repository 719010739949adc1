// Stand-in for the UI library's internal Resources wrapper that ContextResources extends (no
// served library provides it under this name): forwards drawables to the wrapped Resources.
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourcesWrapper extends Resources {
    public final Resources resources;

    @SuppressWarnings("deprecation")
    public ResourcesWrapper(Resources resources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        this.resources = resources;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Drawable getDrawable(int id) {
        return resources.getDrawable(id);
    }
}
