/*
 * Leads the user through password recovery in three steps: phone entry, code entry and new
 * password. Each step is a new fragment that replaces the previous one in fragmentContainer. Each
 * step passes on what has been entered so far: showVerifyStep takes the phone, and showResetStep
 * takes the phone and the verification code. init only starts the phone step, and the later steps
 * are not called from this class.
 */
package com.dorbeto.account.feature.retrieve_pwd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorbeto.account.R;

import app.net.BaseBindingActivity;
import app.net.BaseFragment;
import app.net.CodeInputFragment;
import app.net.PhoneInputFragment;
import app.net.ResetPwdFragment;
import app.net.TioRetrievePwdActivityBinding;

/**
 * 找回密码
 */
public class RetrievePwdActivity extends BaseBindingActivity<TioRetrievePwdActivityBinding> {
    public static void start(Context context) {
        Intent starter = new Intent(context, RetrievePwdActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public Integer getActionBarTitleRes() {
        return -1;
    }

    public final void init() {
        showPhoneStep();
    }

    /**
     * Sets the fragment's container id before handing it to the superclass replaceFragment.
     */
    public <T extends BaseFragment> void replaceFragment(T fragment) {
        fragment.setContainerId(binding.fragmentContainer.getId());
        super.replaceFragment(fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setLifecycleOwner(this);
        // init runs on every create, including a recreate with saved state, so the flow always
        // restarts at the phone step.
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_retrieve_pwd_activity;
    }


    public void showPhoneStep() {
        PhoneInputFragment phoneInputFragment = new PhoneInputFragment();
        replaceFragment(phoneInputFragment);
    }

    public void showVerifyStep(String phone) {
        CodeInputFragment verifyInputFragment = CodeInputFragment.newInstance(phone);
        replaceFragment(verifyInputFragment);
    }


    public void showResetStep(String phone, String verifyCode) {
        ResetPwdFragment resetPwdFragment = ResetPwdFragment.newInstance(phone, verifyCode);
        replaceFragment(resetPwdFragment);
    }

}
