/*
 * A CaptchaDialog fixed to the "word" captcha kind; all of its behaviour comes from the parent.
 */
package app.net;

import android.content.Context;

/**
 * 文字点选验证
 */
public class WordCaptchaDialog extends CaptchaDialog {
    public WordCaptchaDialog(Context context) {
        super(context, "word");
    }
}
