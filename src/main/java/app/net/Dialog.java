/*
 * An alert dialog hosted in a DialogFragment. DialogBuilder collects the texts and the listener,
 * build attaches the builder to a new Dialog, and onCreateDialog reads the builder when the
 * fragment creates its window. Neither button closes the dialog by itself: the listener receives
 * the click along with the Dialog and decides whether to dismiss it.
 */
package app.net;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A message, with a title or none, and a confirm and a cancel button; the listener decides what each does.
 */
public class Dialog extends DialogFragment {
    public interface DialogListener {
        void onConfirm(View v, Dialog dialog);

        void onCancel(View v, Dialog dialog);
    }

    public static class DialogBuilder {
        private final String title;
        private final String message;
        /**
         * Both button texts keep these defaults unless a setter replaces them before build.
         */
        private String confirmText = "确定";
        private String cancelText = "取消";
        private DialogListener listener;

        public DialogBuilder(String message) {
            // A message-only dialog leaves the title null.
            this(null, message);
        }

        public DialogBuilder(String title, String message) {
            this.title = title;
            this.message = message;
        }

        public void setConfirmText(String text) {
            confirmText = text;
        }

        public void setCancelText(String text) {
            cancelText = text;
        }

        public void setListener(DialogListener listener) {
            this.listener = listener;
        }

        public Dialog build() {
            Dialog dialog = new Dialog();
            // The new fragment reads its title, message, button texts and listener from this
            // builder when its window is created.
            dialog.builder = this;
            return dialog;
        }
    }

    private DialogBuilder builder;

    public void show(FragmentActivity activity) {
        // Every dialog shown this way uses the same tag, Dialog, in the activity's support
        // fragment manager.
        show(activity.getSupportFragmentManager(), "Dialog");
    }

    @NonNull
    @Override
    public android.app.Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle(builder.title).setMessage(builder.message)
                .setPositiveButton(builder.confirmText, null).setNegativeButton(builder.cancelText, null).create();
        // The buttons can be found only after the dialog is shown. Setting click handlers here
        // replaces the default handling, so a click no longer dismisses the dialog. setListener
        // must have been called before any click, because the handlers call the listener without a
        // null check.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> builder.listener.onConfirm(v, this));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> builder.listener.onCancel(v, this));
        });
        return dialog;
    }
}
