/*
 * Caches screen density, font scale and pixel size in static fields, filled from the app context
 * when the class loads, and converts dp or sp values to pixels.
 */
package app.net;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {
    public static float density;
    public static float scaledDensity;
    public static int screenWidth;
    public static int screenHeight;


    static {
        init(AppContext.getApp());
    }

    /**
     * Adding 0.5 before the int cast rounds the result: at density 2.75, 10dp gives 27.5 + 0.5 =
     * 28.
     */
    public static int dpToPx(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    public static int spToPx(float spValue) {
        return (int) (spValue * scaledDensity + 0.5f);
    }

    /**
     * A null context returns early and keeps the earlier values.
     */
    public static void init(Context context){
        if(context == null){
            return;
        }
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

}
