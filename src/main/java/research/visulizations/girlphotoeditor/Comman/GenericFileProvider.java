package research.visulizations.girlphotoeditor.Comman;

import unnamed.FileProviderBase;

/**
 * Adds no members. All behaviour comes from FileProviderBase.
 */
public class GenericFileProvider extends FileProviderBase {
}
