/*
 * Dialog with a number wheel from 0 to 30 days. On confirm, the listener receives the picked
 * value; on cancel, it is told and the dialog closes.
 */
package app.net;

import android.content.Context;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

/**
 * Picks after how many days a chat's messages are cleared (0: never).
 */
public class DayPickerDialog extends AlertDialog {
    public interface Listener {
        void onCancel(android.view.View view, DayPickerDialog dialog);

        void onConfirm(Integer day, android.view.View view, DayPickerDialog dialog);
    }

    public final NumberPicker picker;

    public DayPickerDialog(Context context, Listener listener) {
        super(context);
        picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(30);
        setTitle("消息定时清理（天）");
        setView(picker);
        // The buttons are added with null listeners, and real handlers are set once the dialog is
        // shown. As a result, confirm does not close the dialog; the listener must dismiss it.
        setButton(BUTTON_POSITIVE, "确定", (OnClickListener) null);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setOnShowListener(d -> {
            getButton(BUTTON_POSITIVE).setOnClickListener(v -> listener.onConfirm(picker.getValue(), v, this));
            getButton(BUTTON_NEGATIVE).setOnClickListener(v -> {
                listener.onCancel(v, this);
                // Cancel dismisses only after the listener has run.
                dismiss();
            });
        });
    }
}
