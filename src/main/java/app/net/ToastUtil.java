/*
 * Wraps ToastUtils.showShort in two helpers: showToast passes any text on, while
 * showToastIfNotEmpty skips text that StringUtils.isEmpty reports as empty.
 */
package app.net;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Toast统一管理类
 */

public class ToastUtil {

    public static void showToast(@Nullable CharSequence text) {
        ToastUtils.showShort(text);
    }

    public static void showToastIfNotEmpty(@Nullable CharSequence text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        ToastUtils.showShort(text);
    }
}
