/*
 * Hosts a call screen opened either from a call notification (CallNtf) or from a call request
 * (CallReq), carried as an extra under "call_ntf" or "call_req". onCreate inflates
 * tio_call_activity through data binding, then creates and starts a CallActivityPresenter that
 * receives this activity as its CallView. Activity results, permission results and destruction are
 * all forwarded to that presenter.
 */
package com.dorbeto.webrtc.webrtc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

import com.dorbeto.webrtc.R;
import com.dorbeto.webrtc.webrtc.data.CallNtf;
import com.dorbeto.webrtc.webrtc.data.CallReq;

import app.net.AppState;
import app.net.BaseActivity3;
import app.net.CallActivityBindingImpl;
import app.net.CallActivityPresenter;
import app.net.CallView;
import app.net.TitleBarBuilder;

public class CallActivity extends BaseActivity3 implements CallView {
    public CallActivityBindingImpl binding;
    public CallActivityPresenter presenter;

    public static void startActivitySafely(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as an application or service
        // context, requires FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startCallFromNtf(Context context, CallNtf callNtf) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("call_ntf", callNtf);
        startActivitySafely(context, intent);
    }

    public static void startCallFromReq(Context context, CallReq callReq) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("call_req", callReq);
        startActivitySafely(context, intent);
    }

    @Override
    public CallReq getCallReq() {
        // Each start method puts only one of the two extras, so this returns null when the screen
        // was opened through startCallFromNtf; getCallNtf behaves the same way for the other path.
        return (CallReq) getIntent().getSerializableExtra("call_req");
    }

    @Override
    public CallNtf getCallNtf() {
        return (CallNtf) getIntent().getSerializableExtra("call_ntf");
    }

    @Override
    public CallActivityBindingImpl getBinding() {
        return binding;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // presenter is only assigned in onCreate, so this forwarder and the permission forwarder
        // assume onCreate has already run.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        ScreenUtils.setNonFullScreen(this);
        BarUtils.transparentStatusBar(this);

        // The binding is assigned before the presenter is built and started, so getBinding already
        // returns it when presenter.start runs.
        binding = DataBindingUtil.setContentView(this, R.layout.tio_call_activity);

        presenter = new CallActivityPresenter(this);
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.release();
    }

    @Override
    public void setTitleBar(TitleBarBuilder titleBarBuilder) {
        super.applyTitleBarConfig(titleBarBuilder);
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.handlePermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Null means not yet checked. After the first isPermissionGranted call, the result of
     * AppState.checkPermission is cached, and later calls do not ask again unless this field is
     * set back to null.
     */
    public Boolean permissionGranted = null;

    public boolean isPermissionGranted() {
        if (permissionGranted == null) {
            permissionGranted = AppState.checkPermission(true);
        }
        return permissionGranted;
    }
}
