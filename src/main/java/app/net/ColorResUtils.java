/*
 * Resolves a colour resource id against the application context, so callers need no Context.
 */
package app.net;

import androidx.core.content.ContextCompat;

public class ColorResUtils {
    public static int getColor(int resId) {
        return ContextCompat.getColor(AppContext.getApp(), resId);
    }
}
