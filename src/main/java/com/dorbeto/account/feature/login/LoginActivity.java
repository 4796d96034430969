/*
 * A password login screen. It wires the form's buttons, sends the typed name and password, and on
 * success runs the shared post-login step, which fetches the current user, saves it, lifts the app
 * lock and opens home. onLoggedIn is static, and the third-party login button also uses it.
 */
package com.dorbeto.account.feature.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbeto.account.R;
import com.dorbeto.account.feature.login_sms.SmsLoginActivity;
import com.dorbeto.account.feature.register.RegisterActivity;
import com.dorbeto.account.feature.retrieve_pwd.RetrievePwdActivity;
import com.nortanex.httpclient.model.request.LoginReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

import app.net.ApiCallback;
import app.net.AppState;
import app.net.BaseBindingActivity;
import app.net.FormBinding;
import app.net.NavigationUtils;
import app.net.ToastUtil;
import app.net.ViewClickUtils;

/**
 * 账号密码登录
 */
public class LoginActivity extends BaseBindingActivity<FormBinding> {
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the start.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tio_login_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.leftArrowImageView.setOnClickListener(v -> finish());
        // The view ids don't match their roles: editTextLayout3 logs in, editTextLayout4
        // registers, rightImageView2 opens password recovery and editTextLayout5 switches to SMS
        // login.
        binding.editTextLayout3.setOnClickListener(this::onLoginClick);
        binding.editTextLayout4.setOnClickListener(v -> RegisterActivity.start(this));
        binding.rightImageView2.setOnClickListener(v -> RetrievePwdActivity.start(this));
        binding.editTextLayout5.setOnClickListener(v -> SmsLoginActivity.start(this));
    }

    private void onLoginClick(View view) {
        // Repeated taps within half a second are dropped, so one tap sends one request.
        if (!ViewClickUtils.isValidClick(view)) {
            return;
        }
        String loginname = binding.editTextLayout1.getSubmitText();
        String password = binding.editTextLayout2.getSubmitText();
        // A null text in either field stops the login before any request is sent.
        if (loginname == null || password == null) {
            // The empty field's hint says what is missing.
            ToastUtil.showToast((loginname == null ? binding.editTextLayout1 : binding.editTextLayout2).getHint());
            return;
        }
        new LoginReq(loginname, password).executeAsync(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // LoginActivity.this is the screen that the post-login step finishes.
                onLoggedIn(LoginActivity.this);
            }
        });
    }

    /**
     * The server opened a session: keeps who is logged in, opens the main screen and closes the
     * login screen (activity).
     */
    public static void onLoggedIn(Activity activity) {
        // The login call returns no user, so the current user is fetched separately, and nothing
        // below runs unless that fetch succeeds.
        new UserCurrReq().executeAsync(new ApiCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp user) {
                // The user is saved first, so home and the screens after it find the user already
                // stored.
                AppState.saveUser(user);
                // Logging in passes the app lock of this start.
                AppState.setLockRequired(false);
                NavigationUtils.gotoHome();
                activity.finish();
            }
        });
    }
}
