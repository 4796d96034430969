/*
 * Builds file addresses on top of the API's base address.
 */
package app.net;

public class ImageUtils {
    /** Where the server's pages and files are: the API's address. */
    public static String getBaseUrl() {
        return ApiClient.getBaseUrl();
    }

    /** The address of a file the server names by its path; whole addresses stay as they are. */
    public static String getFullUrl(String path) {
        // Null, empty and already absolute values are returned untouched.
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Exactly one slash joins base and path: "img/a.png" and "/img/a.png" both give the base
        // followed by "/img/a.png".
        return getBaseUrl() + (path.startsWith("/") ? path : "/" + path);
    }
}
