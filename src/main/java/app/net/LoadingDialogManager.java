/*
 * Tracks one current loading dialog through a static weak reference, so the manager never keeps a
 * dialog alive by itself. show moves itself onto the main thread, then reuses, replaces or creates
 * the dialog. dismiss closes the current dialog and clears the reference, and Builder gathers the
 * options and calls show.
 */
package app.net;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;

import java.lang.ref.WeakReference;

public class LoadingDialogManager {
    public static WeakReference<LoadingDialog> currentDialog;

    /**
     * Does nothing if no dialog was shown or if the dialog has already been collected.
     */
    public static void dismiss() {
        LoadingDialog currentDialog = getCurrentDialog();
        if (currentDialog != null) {
            currentDialog.dismiss();
            // Clears the reference so getCurrentDialog returns null until the next show.
            LoadingDialogManager.currentDialog.clear();
        }
    }

    public static LoadingDialog getCurrentDialog() {
        return currentDialog == null ? null : currentDialog.get();
    }

    public static void show(@NonNull Context context,
                            @Nullable CharSequence message,
                            int gravity,
                            boolean cancelable,
                            boolean canceledOnTouchOutside,
                            @Nullable LoadingDialog.Callback callback,
                            @Nullable DialogInterface.OnCancelListener onCancelListener,
                            boolean cancelOnBack) {

        // When called off the main thread, the same arguments are reposted to the UI thread and
        // this call returns at once, so the dialog appears later.
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnUiThread(() -> {
                show(context, message, gravity, cancelable, canceledOnTouchOutside, callback, onCancelListener, cancelOnBack);
            });
            return;
        }

        LoadingDialog dialog;
        // An existing dialog is reused only when its context is the same object and cancelOnBack
        // is false. For example, a second show from the same activity with cancelOnBack false
        // keeps the first dialog and its old message. A show from another activity dismisses it
        // and opens a new one.
        if ((dialog = getCurrentDialog()) != null) {
            if (dialog.getContext() != context) {
                dismiss();
                dialog = null;
            } else if (cancelOnBack) {
                dismiss();
                dialog = null;
            }
        }

        if (dialog == null) {
            LoadingDialog imDialog = new LoadingDialog(message, gravity, callback);
            // Stored before show, so that dismiss and later show calls see this dialog.
            currentDialog = new WeakReference<>(imDialog);
            imDialog.show(context, cancelable, canceledOnTouchOutside, onCancelListener);
        }
    }

    /**
     * Builder 模式。
     */
    public static class Builder {
        public final Context context;
        // 通用参数
        public CharSequence message;
        /**
         * canceledOnTouchOutside, onCancelListener and cancelOnBack have no setter, so they can
         * only be changed through these public fields.
         */
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = false;
        // 自定义参数
        public int gravity = Gravity.LEFT | Gravity.START;
        public LoadingDialog.Callback callback = null;
        public DialogInterface.OnCancelListener onCancelListener = null;
        public boolean cancelOnBack = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCallback(LoadingDialog.Callback callback) {
            this.callback = callback;
            return this;
        }

        public void show() {
            LoadingDialogManager.show(context, message, gravity, cancelable, canceledOnTouchOutside, callback, onCancelListener, cancelOnBack);
        }
    }
}
