/*
 * Shares one app-wide instance, which passes the avatar value unchanged to the image view's
 * loadUrl, whether it is a path or a URL.
 */
package app.net;

import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Loads users' avatars, a path on the server or a full URL.
 */
public class AvatarLoader {
    private static final AvatarLoader INSTANCE = new AvatarLoader();

    public static AvatarLoader getInstance() {
        return INSTANCE;
    }

    public void load(TioImageView view, String avatar) {
        view.loadUrl(avatar);
    }
}
