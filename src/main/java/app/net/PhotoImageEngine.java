/*
 * One shared instance, created when the class loads; getInstance always returns it.
 */
package app.net;

/**
 * What draws the album's photos; the album this app hands photos to draws them itself.
 */
public class PhotoImageEngine {
    private static final PhotoImageEngine INSTANCE = new PhotoImageEngine();

    public static PhotoImageEngine getInstance() {
        return INSTANCE;
    }
}
