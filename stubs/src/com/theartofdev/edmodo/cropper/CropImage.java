// Stand-in for the image cropper library's entry point (the library is not served): builds the
// request for com.theartofdev.edmodo.cropper.CropImageActivity and reads its result back.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    // The crop result comes back to onActivityResult under this request code.
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    // The crop screen's result code when the image can't be read; the error comes with it.
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /**
     * Rebuilds the result from the crop screen's data intent; null when there is none.
     */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(CropImageActivity.EXTRA_RESULT_URI);
        Exception error = (Exception) data.getSerializableExtra(CropImageActivity.EXTRA_ERROR);
        return new CropImageView.CropResult(uri, error);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        /**
         * Defaults to 1:1, so the crop is square without setAspectRatio, where the library lets
         * the user crop freely.
         */
        private int aspectX = 1;
        private int aspectY = 1;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        /**
         * Takes values of 0 or less unchecked, which the library rejects.
         */
        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        // Passed on with the request; the stand-in crop screen has no UI to show them on.
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CropImageActivity.EXTRA_SOURCE, source);
            intent.putExtra(CropImageActivity.EXTRA_ASPECT_X, aspectX);
            intent.putExtra(CropImageActivity.EXTRA_ASPECT_Y, aspectY);
            intent.putExtra(CropImageActivity.EXTRA_GUIDELINES, guidelines);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
