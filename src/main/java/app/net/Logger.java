/*
 * Writes debug, error and warning lines to the Android log, all under the one tag "tio".
 */
package app.net;

import android.util.Log;

public class Logger {
    private static final String TAG = "tio";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
