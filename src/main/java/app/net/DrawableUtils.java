/*
 * Loads a drawable resource through the application context, so callers need no Activity or view
 * at hand.
 */
package app.net;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableUtils {
    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(AppContext.getApp(), resId);
    }
}
