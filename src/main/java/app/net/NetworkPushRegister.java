/*
 * Re-registers a push client on network changes, but only when the availability flag is set and
 * the throttle window has passed. The flag and the time of the last registration are static and
 * shared.
 */
package app.net;

import android.content.Context;
import android.os.SystemClock;

public class NetworkPushRegister {
    public static volatile boolean networkAvailable;
    public static long lastRegisterTime;

    // Registers COS push at most once every 300000 ms.
    public static void onNetworkChanged(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (isNetworkAvailable()
                && (lastRegisterTime <= 0 || lastRegisterTime + 300000 <= now)) {
            // The time is recorded before registering, so rapid repeat calls are throttled even
            // while register is still running.
            lastRegisterTime = now;
            registerCosPush(context);
        }
    }

    public static boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public static void registerCosPush(Context context) {
        PushClient client = PushManager.getInstance(context).getPushClient(com.xiaomi.mipush.sdk.d.ASSEMBLE_PUSH_COS);
        // With no client for that type, nothing is logged or registered.
        if (client != null) {
            PushLogger.i("ASSEMBLE_PUSH :  register cos when network change!");
            client.register();
        }
    }
}
