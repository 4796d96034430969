/*
 * Converts dp to pixels with the system display density and rounds the result; for example, 10 dp
 * at density 2.75 gives 28 px.
 */
package app.net;

import android.content.res.Resources;

/**
 * Sizes in dp turned into pixels of this screen.
 */
public class DensityUtils {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
