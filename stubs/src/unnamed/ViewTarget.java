// Stand-in for the image loader's internal view target that ImageViewTarget extends (no served
// library provides it under this name). The view is held weakly.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class ViewTarget {
    public final WeakReference<View> viewReference;

    public ViewTarget(View view) {
        this.viewReference = new WeakReference<>(view);
    }

    public ColorPalette getColorPalette() {
        return ColorPalette.DEFAULT;
    }

    // 0 once the view is gone.
    public int getHeight() {
        View view = viewReference.get();
        return view == null ? 0 : view.getHeight();
    }

    public int getWidth() {
        View view = viewReference.get();
        return view == null ? 0 : view.getWidth();
    }

    public View getView() {
        return viewReference.get();
    }

    public abstract void setDrawable(Drawable resource, View view);

    public abstract void setBitmap(Bitmap resource, View view);
}
