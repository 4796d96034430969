/*
 * Both checks ask the JDK's file-name table for a MIME type and test its top-level part; a name
 * with an unknown extension gets null and counts as neither.
 */
package app.net;

import java.net.URLConnection;

/**
 * What kind of media a file is, by its name.
 */
public class MediaFileUtil {
    public static boolean isImageFile(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("image/");
    }

    public static boolean isVideoFile(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("video/");
    }
}
