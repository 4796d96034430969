/*
 * A CaptchaDialog fixed to the "slider" kind, which is passed to the parent constructor.
 */
package app.net;

import android.content.Context;

/**
 * 滑动拼图验证
 */
public class SliderCaptchaDialog extends CaptchaDialog {
    public SliderCaptchaDialog(Context context) {
        super(context, "slider");
    }
}
