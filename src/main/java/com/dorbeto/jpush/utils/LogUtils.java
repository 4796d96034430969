/*
 * A thin wrapper over android.util.Log that tags every debug and info line with "JPush".
 */
package com.dorbeto.jpush.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "JPush";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
