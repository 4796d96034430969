/*
 * Stand-in for the JPush SDK (a push service, not served): no device registers with a push server
 * here, so there is no registration id; the launcher badge is kept so that it can be read back.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static int badgeNumber;

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Does nothing here; the SDK's init starts its push service.
     */
    public static void init(Context context) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static void setBadgeNumber(Context context, int num) {
        badgeNumber = num;
    }

    public static int getBadgeNumber() {
        return badgeNumber;
    }

    public static String getRegistrationID(Context context) {
        return null;
    }
}
