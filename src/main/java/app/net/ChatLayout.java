/*
 * Finds its children by id, so setInputHelper and setActions work only once the views et_input,
 * btn_send, actionsPanel and btn_more are inflated. Each setter replaces the click listener it
 * sets.
 */
package app.net;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.common.action.ActionsPanel;
import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;

import java.util.List;

/**
 * A chat's input bar: a text field, a send button, and a button that shows and hides the actions
 * panel below them. What sending does is the input helper's.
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
            // Text that is empty after TextUtil.prepareText is dropped without calling the helper.
            // Otherwise the raw text goes to the helper, and a false return shows a network error
            // toast. The field is not cleared here.
            if (!TextUtil.prepareText(text).isEmpty() && !helper.send(text)) {
                ToastUtil.showToast("当前网络异常");
            }
        });
    }

    public void setActions(List<BaseAction> actions) {
        ActionsPanel panel = findViewById(R.id.actionsPanel);
        panel.setActions(actions);
        // Toggles between VISIBLE and GONE, so the hidden panel takes no space.
        findViewById(R.id.btn_more).setOnClickListener(v -> panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }
}
