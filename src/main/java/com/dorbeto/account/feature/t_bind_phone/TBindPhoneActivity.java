/*
 * Hosts the phone-binding fragment in fragmentContainer and lets it block the back key. init
 * creates the fragment, adds it and shows it. onBackPressed asks the fragment's canGoBack and
 * closes the screen only when that returns true.
 */
package com.dorbeto.account.feature.t_bind_phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorbeto.account.R;

import app.net.BaseBindingActivity;
import app.net.BaseFragment;
import app.net.BindPhoneFragment;
import app.net.TBindPhoneBinding;

/**
 * 绑定手机
 */
public class TBindPhoneActivity extends BaseBindingActivity<TBindPhoneBinding> {
    /**
     * Assigned in init; onBackPressed checks it for null in case back is pressed before then.
     */
    public BindPhoneFragment bindPhoneFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, TBindPhoneActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    public <T extends BaseFragment> T attachFragment(T fragment) {
        fragment.setContainerId(binding.fragmentContainer.getId());
        return super.addFragment(fragment);
    }

    public final void init() {
        bindPhoneFragment = new BindPhoneFragment();
        attachFragment(bindPhoneFragment);
        showBindPhone();
    }

    @Override
    public Integer getActionBarTitleRes() {
        return -1;
    }

    @Override
    public void onBackPressed() {
        boolean canGoBack = true;
        // With no fragment yet, canGoBack stays true and back behaves normally.
        if (bindPhoneFragment != null) {
            canGoBack = bindPhoneFragment.canGoBack();
        }

        if (canGoBack) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setLifecycleOwner(this);
        // init runs even when savedInstanceState is non-null, so each create adds a new
        // BindPhoneFragment.
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_t_bind_phone_activity;
    }

    public void showBindPhone() {
        showFragment(bindPhoneFragment);
    }

}
