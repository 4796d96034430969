/*
 * Builds its layout in code and fetches the captcha as soon as it is constructed, so the picture
 * may appear after the dialog shows. The entered text reaches the caller only through
 * setOnConfirmListener.
 */
package app.net;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.nortanex.httpclient.model.request.CaptchaImageReq;

/**
 * The captcha the server issued before an SMS: its picture, and a field for the digits in it.
 */
public class VerifyCodeDialog extends AlertDialog {
    public interface OnConfirmListener {
        void onConfirm(String captcha);
    }

    public final ImageView image;
    public final EditText input;

    public VerifyCodeDialog(Context context) {
        super(context);
        image = new ImageView(context);
        input = new EditText(context);
        input.setHint("请输入图中的数字");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding and the 120 image height are raw pixels, so they look smaller on denser screens.
        layout.setPadding(48, 24, 48, 0);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        layout.addView(input);
        setTitle("图形验证码");
        setView(layout);
        new CaptchaImageReq().executeAsync(new ApiCallback<String>() {
            @Override
            public void onSuccess(String png) {
                // The reply is Base64 text of the image bytes. Invalid Base64 throws
                // IllegalArgumentException, and non-image bytes make decodeByteArray return null,
                // leaving the view empty.
                byte[] bytes = Base64.decode(png, Base64.DEFAULT);
                image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        // Call before show(), since AlertDialog ignores setButton afterwards; the text is trimmed,
        // so a blank entry arrives empty.
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onConfirm(input.getText().toString().trim()));
    }
}
