/*
 * Supplies a default icon and applies a tint to any drawable it is given.
 */
package app.net;

import android.graphics.drawable.Drawable;

/**
 * 提供者
 */
public interface DrawableProvider {
    Drawable applyTint(Drawable dr);

    Drawable getDefaultIcon();
}
