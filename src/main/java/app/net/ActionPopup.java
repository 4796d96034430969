/*
 * Builds a dialog on each show from a message line and one fixed action line. Tapping the action
 * hands the view and this popup to the listener, which can then dismiss it.
 */
package app.net;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A message with one action under it (e.g. "去登录").
 */
public class ActionPopup {
    public interface ActionListener {
        void onAction(View view, ActionPopup popup);
    }

    public final String message;
    public final int gravity;
    public final ActionListener listener;
    /**
     * Null until show runs, and dismiss relies on it. A second show replaces it, so dismiss then
     * closes only the newest dialog.
     */
    public AppCompatDialog dialog;

    public ActionPopup(String message, int gravity, ActionListener listener) {
        this.message = message;
        this.gravity = gravity;
        this.listener = listener;
    }

    public void show(Context context) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(gravity);
        // Padding values are in pixels, not density-independent units.
        text.setPadding(48, 48, 48, 24);
        TextView action = new TextView(context);
        action.setText("去登录");
        action.setPadding(48, 24, 48, 48);
        action.setTextColor(0xFF1E88E5);
        action.setOnClickListener(v -> listener.onAction(v, this));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(action);
        dialog = new AppCompatDialog(context);
        dialog.setContentView(layout);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
