// Stand-in for the image cropper library's CropImageView (the library is not served). Only the
// nested types the app uses are here: the crop result and the guidelines setting.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * A plain class here, not a View as in the library.
 */
public class CropImageView {

    /**
     * The result of one crop: the cropped image's Uri on success, the error on failure.
     */
    public static final class CropResult {
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        // The cropped image's Uri; null when the crop failed.
        public Uri getUri() {
            return uri;
        }

        // The error; null when the crop succeeded.
        public Exception getError() {
            return error;
        }
    }

    /**
     * When the crop guidelines show.
     */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
