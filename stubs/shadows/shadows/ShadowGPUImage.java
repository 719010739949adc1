// Test-only stand-in for the GPU work of jp.co.cyberagent.android.gpuimage.GPUImage: the host has
// no GPU, so under Robolectric getBitmapWithFilterApplied returns a plain copy of its input. No
// filter is applied.
package shadows;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GPUImage.class)
public class ShadowGPUImage {

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        // Ignores recycle; GPUImage recycles the input when it is true.
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
