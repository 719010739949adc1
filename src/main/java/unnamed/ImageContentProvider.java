package unnamed;

import android.content.ContentProvider;
import android.net.Uri;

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

}
