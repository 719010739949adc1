/*
 * Wraps one GPUImage filter and turns a 0..100 setting into that filter's own parameter. adjust
 * picks the setter by the filter's runtime type, and range does the linear mapping.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

// Sets one filter from a 0..100 value, mapped linearly onto that filter's own range. Filters of
// other types are left as they are.
public class FilterAdjuster {
    public final GPUImageFilter filter;

    public FilterAdjuster(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void adjust(int percentage) {
        // The instanceof tests run in order, so a subclass of one of these filters gets the first
        // branch it matches.
        if (this.filter instanceof GPUImageBrightnessFilter) {
            ((GPUImageBrightnessFilter) this.filter).setBrightness(range(percentage, -1.0f, 1.0f));
        } else if (this.filter instanceof GPUImageContrastFilter) {
            ((GPUImageContrastFilter) this.filter).setContrast(range(percentage, 0.0f, 4.0f));
        } else if (this.filter instanceof GPUImageSharpenFilter) {
            ((GPUImageSharpenFilter) this.filter).setSharpness(range(percentage, -4.0f, 4.0f));
        } else if (this.filter instanceof GPUImageSaturationFilter) {
            ((GPUImageSaturationFilter) this.filter).setSaturation(range(percentage, 0.0f, 2.0f));
        } else if (this.filter instanceof GPUImageGaussianBlurFilter) {
            ((GPUImageGaussianBlurFilter) this.filter).setBlurSize(range(percentage, 0.0f, 1.0f));
        }
    }

    // 0 gives start, 100 gives end.
    public static float range(int percentage, float start, float end) {
        // Nothing is clamped. Brightness at 50 gives -1 + 2 * 50 / 100 = 0, and contrast at 25
        // gives 1.0. Brightness at 150 gives 2.0, which is past the end of the range.
        return start + (end - start) * percentage / 100.0f;
    }
}
