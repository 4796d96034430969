// Stands in for EasyPhotos' AlbumBuilder (EasyPhotos is not served): sets up a pick from the album or a
// camera shot; start() opens EasyPhotosActivity, whose result goes to the activity's onActivityResult.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity activity;
    private final Intent intent;

    private AlbumBuilder(Activity activity, boolean camera) {
        this.activity = activity;
        intent = new Intent(activity, EasyPhotosActivity.class).putExtra("camera", camera);
    }

    /**
     * Takes only the activity, whereas EasyPhotos' createAlbum also takes a camera-button flag and
     * an image engine that loads its thumbnails.
     */
    public static AlbumBuilder createAlbum(Activity activity) {
        return new AlbumBuilder(activity, false);
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true);
    }

    /** The FileProvider that hands the camera a file to write the shot to. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        intent.putExtra("authority", authority);
        return this;
    }

    /** At most this many photos. */
    public AlbumBuilder setCount(int count) {
        intent.putExtra("count", count);
        return this;
    }

    public AlbumBuilder setGif(boolean shouldShow) {
        intent.putExtra("gif", shouldShow);
        return this;
    }

    public AlbumBuilder setVideo(boolean shouldShow) {
        intent.putExtra("video", shouldShow);
        return this;
    }

    /** The photos come back to onActivityResult under this request code. */
    public void start(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
