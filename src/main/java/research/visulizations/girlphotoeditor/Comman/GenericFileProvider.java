package research.visulizations.girlphotoeditor.Comman;

import androidx.core.content.FileProvider;

/**
 * Adds no members. All behaviour comes from FileProvider.
 */
public class GenericFileProvider extends FileProvider {
}
