/*
 * The presenter's init calls these in order: bindListeners, showUserInfo, then showQrCode with the
 * finished bitmap.
 */
package app.net;

import android.graphics.Bitmap;

import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * The "my QR code" screen, as MyQRCodePresenter sees it.
 */
public interface MyQRCodeView extends BaseView {
    void bindListeners();

    void showUserInfo(UserCurrResp user);

    void showQrCode(Bitmap bitmap);
}
