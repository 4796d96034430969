/*
 * Shows a registration page and then an email-binding page. Both are fragments added once into the
 * same container and switched by hiding one and showing the other. currentPage records which one
 * is visible so that activity results go to that fragment only. showBindEmailPage gives the email
 * fragment the phone and SMS code before it becomes visible.
 */
package com.dorbeto.account.feature.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorbeto.account.R;

import app.net.BaseBindingActivity;
import app.net.BaseFragment;
import app.net.BindEmailFragment;
import app.net.TioRegisterActivityBinding;
import app.net.RegisterFragment;

/**
 * 注册
 */
public class RegisterActivity extends BaseBindingActivity<TioRegisterActivityBinding> {
    public enum ShowPage {REGISTER, BIND_EMAIL}

    /**
     * Null until init shows the first page; onActivityResult ignores results while it is null.
     */
    public ShowPage currentPage = null;
    public RegisterFragment registerFragment;
    public BindEmailFragment bindEmailFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, RegisterActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * The container id is set before the fragment is added, and the method returns whatever
     * addFragment returns.
     */
    public <T extends BaseFragment> T attachFragment(T fragment) {
        fragment.setContainerId(binding.fragmentContainer.getId());
        return super.addFragment(fragment);
    }

    @Override
    public Integer getActionBarTitleRes() {
        return -1;
    }

    /**
     * Both fragments are added up front and the register page is shown, so later switches only
     * change visibility.
     */
    public final void init() {
        registerFragment = new RegisterFragment();
        bindEmailFragment = new BindEmailFragment();
        attachFragment(registerFragment);
        attachFragment(bindEmailFragment);
        showRegisterPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentPage == null) return;
        switch (currentPage) {
            case REGISTER:
                registerFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case BIND_EMAIL:
                bindEmailFragment.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // No fragment is restored: init attaches both pages again and the fields hold them.
        super.onCreate(null);
        // Lets data-binding expressions observe LiveData against this activity's lifecycle.
        binding.setLifecycleOwner(this);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_register_activity;
    }

    public void showRegisterPage() {
        hideFragment(bindEmailFragment);
        showFragment(registerFragment);
        currentPage = ShowPage.REGISTER;
    }

    /** After registering: the email step, for the account of this phone and SMS code. */
    public void showBindEmailPage(String phone, String code) {
        // The fields are written before the fragment is shown, so the email step already has the
        // phone and code when it appears.
        bindEmailFragment.phone = phone;
        bindEmailFragment.code = code;
        hideFragment(registerFragment);
        showFragment(bindEmailFragment);
        currentPage = ShowPage.BIND_EMAIL;
    }

}
