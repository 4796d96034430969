/*
 * Hides the soft keyboard for an activity by passing it to AndroidUtilCode's KeyboardUtils.
 */
package app.net;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

public class AppKeyboardUtils {
    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
