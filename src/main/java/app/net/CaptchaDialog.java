/*
 * Builds its views in code inside an alert dialog. Construction fetches a challenge of the given
 * type at once, and show() rebuilds the layout from each response. Every answer goes back in a
 * second CaptchaReq that carries the current challenge's token. Success dismisses the dialog and
 * reports true. Failure reports false and loads a fresh challenge, so the listener may hear false
 * several times before true. The listener is optional, and calls are skipped while it is null.
 */
package app.net;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nortanex.httpclient.model.request.CaptchaReq;
import com.nortanex.httpclient.model.response.CaptchaResp;

/**
 * A captcha the server issues and checks: slide the bar to the gap in the picture (slider,
 * blockPuzzle), or tap the digits in the order asked (word). A failed answer gets a new one.
 */
public class CaptchaDialog extends AlertDialog {
    public interface OnResultListener {
        void onResult(boolean passed);
    }

    private final String type;
    private final LinearLayout layout;
    private OnResultListener listener;
    /**
     * The latest challenge. Its token goes with every answer, and each load replaces it.
     */
    public CaptchaResp challenge;
    /**
     * Characters tapped so far in word mode. Every new challenge clears it.
     */
    public final StringBuilder taps = new StringBuilder();

    public CaptchaDialog(Context context, String type) {
        super(context);
        this.type = type;
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in raw pixels, not dp.
        layout.setPadding(48, 24, 48, 24);
        setTitle("安全验证");
        setView(layout);
        // The layout stays empty until the first challenge arrives.
        load();
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    private void load() {
        // Only onSuccess is overridden, so a failed fetch is left to ApiCallback's default
        // handling.
        new CaptchaReq(type).executeAsync(new ApiCallback<CaptchaResp>() {
            @Override
            public void onSuccess(CaptchaResp data) {
                challenge = data;
                show(data);
            }
        });
    }

    private void show(CaptchaResp data) {
        // After a failed answer, clearing the views and the taps keeps the old challenge's keys
        // and partial taps out of the new one.
        layout.removeAllViews();
        taps.setLength(0);
        if ("word".equals(type)) {
            TextView prompt = new TextView(getContext());
            prompt.setText("请依次点击：" + data.prompt);
            layout.addView(prompt);
            LinearLayout row = new LinearLayout(getContext());
            // One tappable view is made per character of data.words. A key can be tapped more than
            // once, and there is no way to undo a tap.
            for (char c : data.words.toCharArray()) {
                TextView key = new TextView(getContext());
                key.setText(String.valueOf(c));
                key.setTextSize(22);
                key.setPadding(16, 16, 16, 16);
                key.setOnClickListener(v -> {
                    taps.append(c);
                    // The answer is sent automatically once the tap count equals the prompt
                    // length. For example, with a four-character prompt, the fourth tap sends the
                    // four tapped characters in tap order.
                    if (taps.length() == data.prompt.length()) check(taps.toString());
                });
                row.addView(key);
            }
            layout.addView(row);
        } else {
            // The image arrives Base64-encoded, and its decoded bytes become the bitmap shown
            // above the bar.
            byte[] png = Base64.decode(data.image, Base64.DEFAULT);
            ImageView image = new ImageView(getContext());
            image.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
            layout.addView(image);
            SeekBar bar = new SeekBar(getContext());
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only releasing the thumb sends an answer, which is the progress as text, for
                    // example "37". Each release sends again.
                    check(String.valueOf(seekBar.getProgress()));
                }
            });
            layout.addView(bar);
        }
    }

    private void check(String answer) {
        new CaptchaReq(type, challenge.token, answer).executeAsync(new ApiCallback<CaptchaResp>() {
            @Override
            public void onSuccess(CaptchaResp data) {
                ToastUtil.showToast("验证成功");
                // The dialog is dismissed before the listener hears true.
                dismiss();
                if (listener != null) listener.onResult(true);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(msg);
                if (listener != null) listener.onResult(false);
                // A new challenge replaces the one just failed, and show() then resets the views
                // and the taps.
                load();
            }
        });
    }
}
