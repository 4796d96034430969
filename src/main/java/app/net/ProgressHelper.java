/*
 * Keeps at most one progress dialog app-wide in a static field: show closes any dialog still open
 * before opening the new one, and dismiss does nothing when none is shown.
 */
package app.net;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog the app shows while something runs.
 */
public class ProgressHelper {
    private static ProgressDialog dialog;

    public static void show(Context context, String msg) {
        dismiss();
        dialog = ProgressDialog.show(context, null, msg);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
