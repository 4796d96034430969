package app.net;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorbeto.sweetdogim.R;

/**
 * A chat's input bar: a text field and a send button. What sending does is the input helper's.
 */
public class ChatLayout extends LinearLayout {
    public interface InputHelper {
        /** false when the text could not go out. */
        boolean send(String text);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText getInput() {
        return findViewById(R.id.et_input);
    }

    public void setInputHelper(InputHelper helper) {
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = getInput().getText().toString();
            if (!TextUtil.prepareText(text).isEmpty() && !helper.send(text)) {
                ToastUtil.showToast("当前网络异常");
            }
        });
    }
}
