package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class ImageContentProvider extends ContentProvider {

    public static final HashMap<String, String> MIME_TYPES;

    public static final Uri BASE_URI;

    static {
        BASE_URI = Uri.parse("content://eu.janmuller.android.simplecropimage.example/");

        // Keys are file extensions including the leading dot; only JPEG names are mapped.
        MIME_TYPES = new HashMap<String, String>();
        MIME_TYPES.put(".jpg", "image/jpeg");
        MIME_TYPES.put(".jpeg", "image/jpeg");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    // The camera writes through BASE_URI: every Uri here opens the one temp_photo.jpg in the
    // app's files dir, the file Splash reads when external storage is not mounted.
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getFilesDir(), "temp_photo.jpg");
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
    }

    // The type by the path's extension; null for names MIME_TYPES does not map.
    @Override
    public String getType(Uri uri) {
        String path = uri.getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? null : MIME_TYPES.get(path.substring(dot).toLowerCase());
    }

    // Only files are served: there are no rows to query or change.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
