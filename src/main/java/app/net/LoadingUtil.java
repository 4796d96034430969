/*
 * Keeps at most one progress dialog in a static field; show closes any earlier one first.
 */
package app.net;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * One progress message at a time, over the screen that asked for it.
 */
public class LoadingUtil {
    private static AlertDialog dialog;

    public static void show(Activity activity, String message) {
        dismiss();
        // The dialog cannot be cancelled, so it stays until dismiss is called.
        dialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
