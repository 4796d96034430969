/*
 * Keeps an icon resource, a title and a text, and builds a fresh AlertDialog from them on each
 * showDialog call.
 */
package app.net;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A tip: a picture, a title and its text, shown until the user closes it.
 */
public class BaseTipDialog {
    public final int imageRes;
    public final String title;
    public final String content;

    public BaseTipDialog(int imageRes, String title, String content) {
        this.imageRes = imageRes;
        this.title = title;
        this.content = content;
    }

    public void showDialog(Activity activity) {
        // The single button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(activity).setIcon(imageRes).setTitle(title).setMessage(content)
                .setPositiveButton("知道了", null).show();
    }
}
