/*
 * What QRCodeDecoderPresenter needs from the scan screen: the activity for navigation, listener
 * setup, and the scanner view.
 */
package app.net;

import android.app.Activity;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * The scan screen, as QRCodeDecoderPresenter sees it.
 */
public interface QRCodeDecoderView extends BaseView {
    Activity getActivity();

    void bindListeners();

    ZXingView getZxingView();
}
