/*
 * Shows the current user's QR code as the view side of MyQRCodePresenter, which onCreate creates
 * and initialises. showQrCode and showUserInfo are the MyQRCodeView callbacks that fill in the
 * code image, avatar and nickname. bindListeners sets placeholder values, wires the title bar icon
 * to the scanner, and wires the save button to presenter.saveToAlbum on the card view. Both launch
 * and the scanner entry run through a presenter checkAndRun callback.
 */
package com.nortanex.qrcode.feature.qrcode_my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.qrcode.R;
import com.nortanex.qrcode.feature.qrcode_decoder.QRCodeDecoderActivity;

import app.net.AppContext;
import app.net.BaseBindingActivity;
import app.net.DebouncedClickListener;
import app.net.ImageUtils;
import app.net.ActivityQrcodeMyBinding;
import app.net.MyQRCodePresenter;
import app.net.MyQRCodeView;
import app.net.StringUtils;
import app.net.ToastUtil;
import app.net.ViewClickUtils;

/**
 * 我的二维码
 */
public class MyQRCodeActivity extends BaseBindingActivity<ActivityQrcodeMyBinding> implements MyQRCodeView {

    public MyQRCodePresenter presenter;

    /*------------------------------------ action ------------------------------------*/

    private void openDecoder(View v) {
        if (ViewClickUtils.isValidClick(v)) {
            // This goes through startWithCheck rather than launch, so the scanner's own check
            // still applies.
            QRCodeDecoderActivity.startWithCheck(this);
        }
    }

    public static void launch(Context context) {
        // The intent is built and started only if checkAndRun runs the callback. Without a
        // new-task flag, the context must be an Activity.
        MyQRCodePresenter.checkAndRun(() -> {
            Intent intent = new Intent(context, MyQRCodeActivity.class);
            context.startActivity(intent);
        });
    }

    /*------------------------------------ super fun ------------------------------------*/

    @Override
    public void showQrCode(Bitmap bitmap) {
        binding.ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void bindListeners() {
        binding.titleBar.getIvRight().setOnClickListener(this::openDecoder);
        // These are the placeholder avatar and nickname shown until showUserInfo replaces them.
        binding.avatarView.loadUrl(null);
        binding.tvNick.setText("");
        binding.tvTip.setText("使用示例APP扫一扫，加我为好友");
        binding.saveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A non-null return from saveToAlbum counts as success and a null return as
                // failure, so each click shows exactly one of the two toasts.
                if (presenter.saveToAlbum(binding.qrcodeCard) != null) {
                    ToastUtil.showToastIfNotEmpty("已成功保存至相册");
                } else {
                    ToastUtil.showToastIfNotEmpty("下载失败");
                }
            }
        });
    }

    @Override
    public Integer getStatusBarColor() {
        // The status bar colour comes from the subject colour in the application's resources, not
        // from this activity's theme.
        return AppContext.getApp().getResources().getColor(R.color.subject);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_my;
    }

    @Override
    public void showUserInfo(UserCurrResp user) {
        // user must not be null because its fields are read directly. The avatar path is expanded
        // by ImageUtils.getFullUrl, and a null nick is shown as an empty string.
        binding.avatarView.loadUrl(ImageUtils.getFullUrl(user.avatar));
        binding.tvNick.setText(StringUtils.nullToEmpty(user.nick));
    }

    /*------------------------------------ lifecycle ------------------------------------*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new MyQRCodePresenter(this);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        // Unlike the scanner screen, super.onDestroy runs before the presenter detaches, and no
        // start or stop events are forwarded.
        super.onDestroy();
        presenter.detachView();
    }
}
