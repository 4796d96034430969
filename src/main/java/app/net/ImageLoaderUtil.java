/*
 * Loads a picture into an ImageView through Glide, first widening a server path to a full address
 * with ImageUtils; one shared instance serves every caller.
 */
package app.net;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads server pictures into plain image views.
 */
public class ImageLoaderUtil {
    private static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView view, String url) {
        Glide.with(view).load(ImageUtils.getFullUrl(url)).into(view);
    }
}
