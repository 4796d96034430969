/*
 * Builds a two-item popup menu anchored to a view, once; show displays it on each call.
 */
package app.net;

import android.view.View;
import android.widget.PopupMenu;

import com.dorbeto.sweetdogim.feature.search.user.SearchUserActivity;
import com.nortanex.qrcode.feature.qrcode_decoder.QRCodeDecoderActivity;

/**
 * The home title bar's menu: add a friend or a group, or scan a QR code.
 */
public class HomeMenuHelper {
    private final PopupMenu menu;

    public HomeMenuHelper(View anchor) {
        menu = new PopupMenu(anchor.getContext(), anchor);
        // Item ids 1 and 2 decide what a tap opens; the order values 0 and 1 set their display
        // order.
        menu.getMenu().add(0, 1, 0, "添加好友/群");
        menu.getMenu().add(0, 2, 1, "扫一扫");
        menu.setOnMenuItemClickListener(item -> {
            // Only id 2 opens the QR decoder; any other id opens user search.
            if (item.getItemId() == 2) {
                QRCodeDecoderActivity.startWithCheck(anchor.getContext());
            } else {
                SearchUserActivity.start(anchor.getContext());
            }
            // Returning true marks every tap as handled.
            return true;
        });
    }

    public void show() {
        menu.show();
    }
}
