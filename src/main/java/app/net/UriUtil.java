package app.net;

import android.net.Uri;

import java.io.File;

/**
 * The file a uri names.
 */
public class UriUtil {
    /**
     * Builds the File from the uri's path part alone, ignoring scheme and authority.
     */
    public static File toFilePath(Uri uri) {
        return new File(uri.getPath());
    }
}
