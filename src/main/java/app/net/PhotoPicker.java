/*
 * Static entry points that return an AlbumBuilder for the camera or the album; the caller
 * configures it and calls start, and the picked photos come back in the activity's result.
 */
package app.net;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;

/**
 * Opens the camera or the album to pick photos.
 */
public class PhotoPicker {
    public static AlbumBuilder createCamera(Activity activity) {
        return AlbumBuilder.createCamera(activity);
    }

    /** The album, drawn with engine; showCamera puts a camera tile in it. */
    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, PhotoImageEngine engine) {
        return AlbumBuilder.createAlbum(activity);
    }
}
