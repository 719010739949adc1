/*
 * Adapts an ImageView as a Universal Image Loader ViewAware target. The scale type is read from
 * the live view. When the base class reports a width or height of zero or less, the view's private
 * max-size field is read by reflection instead. Drawables and bitmaps are set straight into the
 * view, and an AnimationDrawable is started once it is set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.utils.L;

import java.lang.reflect.Field;

public class ImageViewTarget extends ViewAware {
    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public ViewScaleType getScaleType() {
        // Falls back to the base scale type once the view is no longer available.
        ImageView view = (ImageView) viewRef.get();
        if (view != null) {
            return ViewScaleType.fromImageView(view);
        } else {
            return super.getScaleType();
        }
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        if (height <= 0) {
            ImageView view = (ImageView) viewRef.get();
            if (view != null) {
                height = readIntField(view, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        if (width <= 0) {
            ImageView view = (ImageView) viewRef.get();
            if (view != null) {
                width = readIntField(view, "mMaxWidth");
            }
        }
        return width;
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    public void setImageDrawableInto(Drawable resource, View view) {
        ((ImageView) view).setImageDrawable(resource);
        // An AnimationDrawable does not play until start is called, so it is started after it is
        // set.
        if (resource instanceof AnimationDrawable) {
            ((AnimationDrawable) resource).start();
        }
    }

    @Override
    public void setImageBitmapInto(Bitmap resource, View view) {
        ((ImageView) view).setImageBitmap(resource);
    }

    /**
     * Reads an int field declared on ImageView. A value outside 1 to Integer.MAX_VALUE minus 1
     * gives 0, so Integer.MAX_VALUE counts as no limit. Any reflection failure is logged and also
     * gives 0, which lets the caller's size stay at zero or less.
     */
    public static int readIntField(Object instance, String fieldName) {
        int fieldIntValue = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (int) field.get(instance);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                fieldIntValue = fieldValue;
            }
        } catch (Exception e) {
            L.e(e);
        }

        return fieldIntValue;
    }
}
