/*
 * Runs the start screen: it shows a native ad bar when online, preloads an interstitial ad and
 * hooks the camera, start, creation and rate views to listener objects. Actions pass through
 * checkPermissionsAndProceed, then handlePendingAction opens the camera, the gallery or the
 * creations screen. Camera output and gallery copies both land in tempPhotoFile, which startCrop
 * hands to a square cropper. The crop is decoded into the static selectedBitmap before
 * ActivityEdit opens, behind a three-second ad dialog when an interstitial is ready. Static
 * helpers at the end expose methods and fields to the outside listener and ad callback classes.
 */
package research.visulizations.girlphotoeditor.Activity_main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lal.adhish.gifprogressbar.GifView;

import research.visulizations.girlphotoeditor.R;

import android.app.Activity;
import unnamed.CreationClickListener;
import unnamed.CreationDelayRunnable;
import unnamed.EditDelayRunnable;
import androidx.core.content.FileProvider;
import unnamed.ImageContentProvider;
import unnamed.InterstitialAdCallback;
import unnamed.NativeAdCallback;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import unnamed.RateClickListener;
import unnamed.CameraClickListener;
import unnamed.StartClickListener;

public class Splash extends Activity {
    /**
     * The left and right ad containers are only read and written through the static accessors at
     * the end; bottomLayout is the bar hidden when offline.
     */
    public LinearLayout bottomLayout, adContainerRight, adContainerLeft;
    public Animation blinkAnimation;
    public ImageView rateImageView;
    /**
     * Static, so it is reachable without a Splash instance; startCrop fills it from tempPhotoFile
     * and the crop result then replaces it.
     */
    public static Bitmap selectedBitmap;
    /**
     * imageUri is the file URI given to the cropper; cameraImageUri is the FileProvider URI given
     * to the camera as its output.
     */
    public Uri imageUri, cameraImageUri;

    // 1 = camera, 2 = gallery, 3 = my creations
    public int pendingAction = 0;
    /**
     * Fixed-name working file set in onCreate; camera shots and gallery copies both overwrite it,
     * and startCrop always reads from it.
     */
    public File tempPhotoFile;


    // Ads
    public AlertDialog adDialog;
    /**
     * Created and loaded once in onCreate and destroyed in onDestroy; its loaded state decides
     * whether the ad dialog and delay come before the next screen.
     */
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;


    /**
     * Asks a camera app to write straight into tempPhotoFile through a FileProvider URI, whose
     * authority has to match a provider declared for this package or getUriForFile throws. With no
     * camera app the tap does nothing.
     */
    public final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri imageFileUri = null;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                imageFileUri = Uri.fromFile(tempPhotoFile);
                cameraImageUri = FileProvider.getUriForFile(Splash.this, getApplicationContext().getPackageName() + ".my.package.name.provider", tempPhotoFile);
                imageFileUri = cameraImageUri;
            } else {
                // No external storage: hand the camera the app's own content URI
                imageFileUri = ImageContentProvider.BASE_URI;
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
            intent.putExtra("return-data", true);
            // Request code 3 is what onActivityResult treats as a camera result.
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * On API 22 and above, a missing permission triggers a request and the action resumes in
     * onRequestPermissionsResult; otherwise it runs at once.
     */
    public final void checkPermissionsAndProceed() {
        if (Build.VERSION.SDK_INT > 21 && !hasStoragePermissions()) {
            requestPermissions();
        } else {
            handlePendingAction();
        }
    }

    /**
     * True only when both READ_EXTERNAL_STORAGE and CAMERA are granted.
     */
    public final boolean hasStoragePermissions() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode != 2) {
                if (requestCode == 3) {
                    startCrop();
                }
            } else {
                // The picked image is copied into tempPhotoFile so the gallery and camera paths
                // crop from the same file; any failure, including a null intent, shows a toast and
                // returns before cropping.
                try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                     FileOutputStream fileOutputStream = new FileOutputStream(tempPhotoFile)) {
                    copyStream(inputStream, fileOutputStream);
                } catch (Exception e) {
                    Toast.makeText(this, "Select Image First", Toast.LENGTH_SHORT).show();
                    return;
                }
                startCrop();

            }
        }
        // Result of the crop screen
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The cropped file's path is resolved and decoded; a null bitmap means the decode
                // failed, and only a toast follows.
                String photoPath = getPathFromUri(result.getUri());
                selectedBitmap = BitmapFactory.decodeFile(photoPath);
                if (selectedBitmap != null) {
                    // A loaded, still valid interstitial puts up the ad dialog and hands off to
                    // EditDelayRunnable after 3000 ms; with no loaded ad, or an invalidated one,
                    // ActivityEdit opens at once.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        if (interstitialAd.isAdInvalidated()) {
                            startActivity(new Intent(Splash.this, ActivityEdit.class));
                        } else {
                            showAdDialog();
                            Handler handler = new Handler();
                            handler.postDelayed(new EditDelayRunnable(Splash.this), 3000);
                        }
                    } else {
                        startActivity(new Intent(Splash.this, ActivityEdit.class));
                    }
                } else {
                    Toast.makeText(this, "Select Image First", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom);
        // The native ad is requested and the bottom bar shown only when a network is up; the
        // interstitial below is requested either way.
        if (isNetworkConnected()) {
            loadNativeAd();
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        loadInterstitialAd();

        // tempPhotoFile sits in external storage when it is mounted and in the app's files
        // directory otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);

        rateImageView = (ImageView) findViewById(R.id.rate);
        rateImageView.startAnimation(blinkAnimation);
        // Click handling lives in separate listener classes that each receive this activity.
        rateImageView.setOnClickListener(new RateClickListener(Splash.this));

        findViewById(R.id.camera).setOnClickListener(new CameraClickListener(Splash.this));
        findViewById(R.id.start).setOnClickListener(new StartClickListener(Splash.this));
        findViewById(R.id.creation).setOnClickListener(new CreationClickListener(Splash.this));
    }

    @Override
    public void onDestroy() {
        // Releases the interstitial before the activity goes away.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(Splash.this, "Permission Denied.", Toast.LENGTH_SHORT).show();
                    break;
                }
                Toast.makeText(Splash.this, "Permission Granted.", Toast.LENGTH_SHORT).show();
                handlePendingAction();
                return;
        }
    }

    public final void openMarket() {
        // Opens this package's store listing through the market scheme.
        // With no app for the market scheme the tap does nothing, as in launchCamera.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * No active network counts as offline; a network that is still connecting counts as online.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return false;
        }
        return ni.isConnectedOrConnecting();
    }


    /**
     * The placement ID comes from the interstitial_fb string; load events go to
     * InterstitialAdCallback.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialAdCallback(Splash.this));
        interstitialAd.loadAd();
    }

    /**
     * Checks the network again; when offline it hides native_ad_container instead of requesting an
     * ad.
     */
    public final void loadNativeAd() {
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        if (isNetworkConnected()) {
            nativeAd = new NativeAd(Splash.this, getResources().getString(R.string.native_fb));
            nativeAd.setAdListener(new NativeAdCallback(Splash.this));
            nativeAd.loadAd();
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The reply arrives in onActivityResult as request 2, with the picked image's URI in the
     * intent data.
     */
    public final void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Uses request code 1, the code onRequestPermissionsResult handles, and asks for write storage
     * and camera.
     */
    public final void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
    }


    /**
     * The dialog shows a GIF and cannot be cancelled by back press or an outside tap; it is kept
     * in adDialog, so closing it needs that field.
     */
    public void showAdDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_ad, null);
        builder.setView(dialogLayout);
        builder.setCancelable(false);

        GifView gifView = (GifView) dialogLayout.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);

        adDialog = builder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }


    /**
     * Decodes tempPhotoFile into selectedBitmap and opens the cropper on its file URI with a fixed
     * 1:1 ratio and guidelines shown; the cropped result returns to onActivityResult under the
     * cropper's request code.
     */
    public final void startCrop() {
        selectedBitmap = BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath());
        imageUri = Uri.fromFile(new File(tempPhotoFile.getAbsolutePath()));
        Log.e("hello", String.valueOf(imageUri));

        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        builder.setAspectRatio(1, 1);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.start(Splash.this);
    }

    /**
     * Runs the action named by pendingAction; 0, or any value other than 1, 2 or 3, does nothing.
     * The creations branch uses the same ad gating as the edit path, with CreationDelayRunnable
     * after 3000 ms.
     */
    public final void handlePendingAction() {
        if (pendingAction == 1) {
            launchCamera();
            return;
        }

        if (pendingAction == 2) {
            pickImageFromGallery();
            return;
        }

        if (pendingAction == 3) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                if (interstitialAd.isAdInvalidated()) {
                    startActivity(new Intent(getApplicationContext(), MyCreationActivity.class));
                } else {
                    showAdDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new CreationDelayRunnable(Splash.this), 3000);
                }
            } else {
                startActivity(new Intent(getApplicationContext(), MyCreationActivity.class));
            }
            return;
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the count each read returned;
     * a 2500-byte stream read in full chunks goes out as 1024, 1024 and 452. Neither stream is
     * closed here; onActivityResult closes both with try-with-resources.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return;
            }
            outputStream.write(buffer, 0, read);
        }
    }

    /**
     * Looks up the DATA column for the URI; if the query returns no cursor the URI's own path is
     * used, otherwise the first row's value.
     */
    public String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        cursor.close();
        return path;
    }

    /**
     * These static bridges let outside listener classes call this activity's methods.
     */
    public static void rateAppFromCallback(Splash splash) {
        splash.openMarket();
    }

    public static void proceedFromCallback(Splash splash) {
        splash.checkPermissionsAndProceed();
    }

    public static InterstitialAd getInterstitialAd(Splash splash) {
        return splash.interstitialAd;
    }

    public static NativeAd getNativeAd(Splash splash) {
        return splash.nativeAd;
    }

    public static LinearLayout getAdContainerLeft(Splash splash) {
        return splash.adContainerLeft;
    }

    public static LinearLayout getAdContainerRight(Splash splash) {
        return splash.adContainerRight;
    }

    /**
     * Both setters store the container and return it.
     */
    public static LinearLayout setAdContainerLeft(Splash splash, LinearLayout x) {
        splash.adContainerLeft = x;
        return x;
    }

    public static LinearLayout setAdContainerRight(Splash splash, LinearLayout x) {
        splash.adContainerRight = x;
        return splash.adContainerRight;
    }
}
