// Stand-in for the image cropper library's crop screen (the library is not served). It shows no
// UI: in onCreate it crops the largest centred rectangle of the requested aspect ratio out of the
// source image, writes it as a JPEG into the cache dir and finishes with RESULT_OK and the file's
// Uri, or with result code 204 and the error when the source can't be read or decoded.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    // Extras of the request (written by CropImage.ActivityBuilder).
    public static final String EXTRA_SOURCE = "crop.source";
    public static final String EXTRA_ASPECT_X = "crop.aspectX";
    public static final String EXTRA_ASPECT_Y = "crop.aspectY";
    public static final String EXTRA_GUIDELINES = "crop.guidelines";
    // Extras of the result (read by CropImage.getActivityResult).
    public static final String EXTRA_RESULT_URI = "crop.resultUri";
    public static final String EXTRA_ERROR = "crop.error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri source = request.getParcelableExtra(EXTRA_SOURCE);
        int aspectX = request.getIntExtra(EXTRA_ASPECT_X, 1);
        // The guidelines extra is never read.
        int aspectY = request.getIntExtra(EXTRA_ASPECT_Y, 1);

        Intent result = new Intent();
        try {
            Uri cropped = crop(source, aspectX, aspectY);
            result.putExtra(EXTRA_RESULT_URI, cropped);
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        // Finishes at once, so RESULT_CANCELED never comes back, unlike the library's screen,
        // where the user can back out.
        finish();
    }

    private Uri crop(Uri source, int aspectX, int aspectY) throws IOException {
        Bitmap bitmap;
        InputStream in = getContentResolver().openInputStream(source);
        try {
            // EXIF orientation is not applied, unlike the library, which rotates the image by it.
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + source);
        }

        // The full width when the ratio is wider than the image, else the full height; e.g. 1:1
        // out of 400x300 is the 300x300 square from x 50.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = (int) ((long) width * aspectY / aspectX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectX / aspectY);
        }
        cropWidth = Math.max(1, cropWidth);
        cropHeight = Math.max(1, cropHeight);
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2,
                (height - cropHeight) / 2, cropWidth, cropHeight);

        File file = new File(getCacheDir(), "cropped.jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return Uri.fromFile(file);
    }
}
