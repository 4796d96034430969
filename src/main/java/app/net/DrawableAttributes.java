/*
 * Records drawable settings and applies only the ones that were actually set to a given Drawable.
 */
package app.net;

import android.annotation.SuppressLint;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class DrawableAttributes {

    public int alpha = -1;
    /**
     * Tracked separately from colorFilter so that setColorFilter(null) is still applied, which
     * clears a filter.
     */
    public boolean hasColorFilter = false;
    public ColorFilter colorFilter = null;
    /**
     * Here 0 means false and 1 means true, so setDither(false) stores 0 and applyTo passes false.
     */
    public int dither = -1; // -1 means it was not set
    public int filterBitmap = -1; // -1 means it was not set

    @SuppressLint("Range")
    public void applyTo(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // An alpha of -1 cannot be told apart from "unset", so it is skipped.
        if (alpha != -1) {
            drawable.setAlpha(alpha);
        }
        if (hasColorFilter) {
            drawable.setColorFilter(colorFilter);
        }
        if (dither != -1) {
            drawable.setDither(dither != 0);
        }
        if (filterBitmap != -1) {
            drawable.setFilterBitmap(filterBitmap != 0);
        }
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        this.hasColorFilter = true;
    }

    public void setDither(boolean dither) {
        this.dither = (dither) ? 1 : 0;
    }

    public void setFilterBitmap(boolean filterBitmap) {
        this.filterBitmap = (filterBitmap) ? 1 : 0;
    }
}
