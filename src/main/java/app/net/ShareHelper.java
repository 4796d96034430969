/*
 * Builds a plain-text send intent from a ShareData source and opens the system chooser with it.
 * The activity must pass its onActivityResult calls on to this helper. When a result with
 * RESULT_OK comes back under the same request code, a toast is shown.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a web page through the system's share sheet: its title, subtitle and link.
 */
public class ShareHelper {
    public interface ShareData {
        String getImageUrl();

        String getUrl();

        String getSubtitle();

        String getTitle();
    }

    private final Activity activity;
    private final ShareData data;

    public ShareHelper(Activity activity, ShareData data) {
        this.activity = activity;
        this.data = data;
    }

    public void show() {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, data.getTitle())
                .putExtra(Intent.EXTRA_TEXT, data.getTitle() + "\n" + StringUtils.nullToEmpty(data.getSubtitle()) + "\n" + data.getUrl());
        // The chooser is started for a result under request code 1401; onActivityResult below must
        // check the same number.
        activity.startActivityForResult(Intent.createChooser(send, "分享到"), 1401);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or any result other than RESULT_OK, is ignored silently.
        if (requestCode == 1401 && resultCode == Activity.RESULT_OK) {
            ToastUtil.showToast("分享成功");
        }
    }
}
