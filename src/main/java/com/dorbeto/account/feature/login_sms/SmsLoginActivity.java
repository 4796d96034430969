/*
 * Hosts the SMS-code login page as one fragment in this screen's fragmentContainer and passes
 * activity results to ThirdPartyLoginView. start opens the screen from any Context and adds
 * FLAG_ACTIVITY_NEW_TASK when that context is not an Activity, because Android needs that flag to
 * start an activity from a non-activity context. The back key first tries to pop a fragment and
 * closes the screen only when nothing was popped.
 */
package com.dorbeto.account.feature.login_sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorbeto.account.R;
import com.dorbeto.account.widget.ThirdPartyLoginView;

import app.net.BaseBindingActivity;
import app.net.FragmentUtils;
import app.net.LoginSmsFragment;
import app.net.SmsLoginBinding;

/**
 * 验证码登录
 */
public class SmsLoginActivity extends BaseBindingActivity<SmsLoginBinding> {
    public static void start(Context context) {
        Intent starter = new Intent(context, SmsLoginActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public Integer getActionBarTitleRes() {
        return -1;
    }

    /**
     * Called from onCreate after super.onCreate, and only on a fresh start, so the login fragment
     * is added once.
     */
    public final void initFragment() {
        // 添加 Fragment

        FragmentUtils.addFragment(getSupportFragmentManager(), LoginSmsFragment.newInstance(), binding.fragmentContainer.getId());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches ThirdPartyLoginView whatever its requestCode, after the superclass
        // has seen it.
        ThirdPartyLoginView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // popped is false when the fragment manager had nothing to pop, and only then does the
        // screen close.
        boolean popped = FragmentUtils.popFragment(getSupportFragmentManager());
        if (!popped) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setLifecycleOwner(this);
        // A recreated screen keeps the login page that the fragment manager restored.
        if (savedInstanceState == null) initFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_sms_login_activity;
    }
}
