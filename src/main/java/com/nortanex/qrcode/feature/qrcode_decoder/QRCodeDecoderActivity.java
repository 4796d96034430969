/*
 * Hosts a QR code scanner on a ZXingView as the view side of QRCodeDecoderPresenter. onCreate
 * creates the presenter and calls init, and the start, stop, destroy and activity-result callbacks
 * are then forwarded to it. Callers enter through startWithCheck, which launches the screen only
 * from inside the presenter's checkAndRun callback. The title bar's right text sends clicks to the
 * presenter, and the "my QR code" view opens MyQRCodeActivity.
 */
package com.nortanex.qrcode.feature.qrcode_decoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.nortanex.qrcode.R;
import com.nortanex.qrcode.feature.qrcode_my.MyQRCodeActivity;

import app.net.BaseBindingActivity;
import app.net.DebouncedClickListener;
import app.net.ActivityQrcodeDecoderBinding;
import app.net.QRCodeDecoderPresenter;
import app.net.QRCodeDecoderView;
import app.net.ViewClickUtils;

public class QRCodeDecoderActivity extends BaseBindingActivity<ActivityQrcodeDecoderBinding> implements QRCodeDecoderView {

    /**
     * Stays null until onCreate assigns it after super.onCreate. The click listener and every
     * lifecycle forward dereference it, so they depend on onCreate having run first.
     */
    public QRCodeDecoderPresenter presenter;

    /*------------------------------------ action ------------------------------------*/

    private void openMyQRCode(View v) {
        // The activity starts only when ViewClickUtils.isValidClick accepts the click, whereas the
        // title bar relies on DebouncedClickListener instead.
        if (ViewClickUtils.isValidClick(v)) {
            MyQRCodeActivity.launch(this);
        }
    }

    public static void startWithCheck(Context context) {
        // No activity is started unless checkAndRun invokes the callback. The lambda captures the
        // caller's context and uses it later.
        QRCodeDecoderPresenter.checkAndRun(() -> {
            launch(context);
        });
    }

    public static void launch(Context context) {
        // No intent flags are added, so a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android rejects startActivity.
        Intent intent = new Intent(context, QRCodeDecoderActivity.class);
        context.startActivity(intent);
    }

    /*------------------------------------ super fun ------------------------------------*/

    @Override
    public ZXingView getZxingView() {
        // Exposes the scanner view from the binding so that the presenter can reach it through
        // QRCodeDecoderView.
        return binding.zxingView;
    }

    @Override
    public void bindListeners() {
        binding.titleBar.getTvRight().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                presenter.onTitleRightClick(QRCodeDecoderActivity.this);
            }
        });

        binding.myQrcodeView.setOnClickListener(this::openMyQRCode);
    }

    @Override
    public Integer getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_decoder;
    }

    /*------------------------------------ activity result ------------------------------------*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The base class handles the result first, and then the presenter receives the same
        // request code, result code and data.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /*------------------------------------ lifecycle ------------------------------------*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new QRCodeDecoderPresenter(this);
        presenter.init(this);
    }

    @Override
    public void onDestroy() {
        // The presenter shuts down before super.onDestroy, while the view is still intact, which
        // mirrors onStart running super first.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // Same ordering as onDestroy: the presenter stops before the base class does.
        presenter.onStop();
        super.onStop();
    }
}
