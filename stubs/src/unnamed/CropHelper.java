// Stand-in for the image cropper library's entry point (the library is not served): builds the
// request for com.theartofdev.edmodo.cropper.CropImageActivity and reads its result back.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropHelper {
    // The crop result comes back to onActivityResult under this request code.
    public static final int REQUEST_CODE = 203;

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /**
     * Rebuilds the result from the crop screen's data intent; null when there is none.
     */
    public static CropImageView.a getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(CropImageActivity.EXTRA_RESULT_URI);
        Exception error = (Exception) data.getSerializableExtra(CropImageActivity.EXTRA_ERROR);
        return new CropImageView.a(uri, error);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private int aspectX = 1;
        private int aspectY = 1;
        private CropImageView.c guidelines = CropImageView.c.ON_TOUCH;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        // Passed on with the request; the stand-in crop screen has no UI to show them on.
        public ActivityBuilder setGuidelines(CropImageView.c guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CropImageActivity.EXTRA_SOURCE, source);
            intent.putExtra(CropImageActivity.EXTRA_ASPECT_X, aspectX);
            intent.putExtra(CropImageActivity.EXTRA_ASPECT_Y, aspectY);
            intent.putExtra(CropImageActivity.EXTRA_GUIDELINES, guidelines);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
