/*
 * Filters repeated taps per view by storing each view's last accepted click time as a view tag.
 */
package app.net;

import android.os.SystemClock;
import android.view.View;

public class ViewClickUtils {
    private static final int TAG_LAST_CLICK = 0x7f7f0003;

    /** False for a second click on the same view within half a second. */
    public static boolean isValidClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Object last = view.getTag(TAG_LAST_CLICK);
        if (last instanceof Long && now - (Long) last < 500) {
            return false;
        }
        // Only accepted clicks renew the stored time, so taps at 0, 400 and 600 ms give true,
        // false, true.
        view.setTag(TAG_LAST_CLICK, now);
        return true;
    }
}
