package app.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A question with a confirm and a cancel button; the listener hears which was tapped and closes
 * the dialog itself.
 */
public class Dialog {
    public interface DialogListener {
        void onConfirm(View v, Dialog dialog);

        void onCancel(View v, Dialog dialog);
    }

    public static class DialogBuilder {
        private final String message;
        private String positiveText = "确定";
        private String negativeText = "取消";
        private DialogListener listener;

        public DialogBuilder(String message) {
            this.message = message;
        }

        public void setPositiveText(String text) {
            positiveText = text;
        }

        public void setNegativeText(String text) {
            negativeText = text;
        }

        public void setListener(DialogListener listener) {
            this.listener = listener;
        }

        public Dialog build() {
            return new Dialog(this);
        }
    }

    private final DialogBuilder builder;
    private AlertDialog alert;

    private Dialog(DialogBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        alert = new AlertDialog.Builder(activity)
                .setMessage(builder.message)
                .setPositiveButton(builder.positiveText, null)
                .setNegativeButton(builder.negativeText, null)
                .show();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> builder.listener.onConfirm(v, this));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> builder.listener.onCancel(v, this));
    }

    public void dismiss() {
        alert.dismiss();
    }
}
