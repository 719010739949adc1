/*
 * The fields are static, so there is one shared value per process, and each write replaces the
 * previous one.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The last image the editor saved, handed to ImageSaveActivity: the captured bitmap, and the
 * PNG's path (path and filePath name the same file).
 */
public class SavedImage {
    public static Bitmap bitmap;
    public static String path, filePath;
}
