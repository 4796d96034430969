/*
 * Screen that collects a nickname, username and password, checks that each is present and that the
 * agreement box is ticked, then posts a register request. Tapping register runs buildRegisterReq,
 * which either shows a prompt and returns null or builds a request; doRegister then sends that
 * request while a loading dialog is shown. A successful reply opens a popup whose action moves to
 * the login screen and closes this one. Other taps open the login screen, or the agreement and
 * privacy pages in a browser screen.
 */
package com.dorbeto.sweetdogim.feature.account.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.account.feature.login.LoginActivity;
import com.nortanex.androidutils.feature.browser.TioBrowserActivity;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.RegisterReq;
import com.nortanex.httpclient.model.response.RegisterResp;

import app.net.ActionPopup;
import app.net.ApiResponse;
import app.net.BaseActivity3;
import app.net.HttpCallback;
import app.net.ImageUtils;
import app.net.LoadingUtil;
import app.net.RegisterBinding;
import app.net.ToastUtil;
import app.net.UserApi;

@Deprecated
public class RegisterActivity extends BaseActivity3 {

    /**
     * Assigned in onCreate from the inflated layout. Every handler and buildRegisterReq reads
     * views through it, so none of them may run before onCreate.
     */
    public RegisterBinding binding;

    /**
     * Action of the success popup: it opens login, then finishes this screen so that back does not
     * return to the filled-in form, then closes the popup.
     */
    private void onPopupLoginClick(Context c, View view, ActionPopup popup) {
        LoginActivity.start(c);
        finish();
        popup.dismiss();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing instance in the task to the front and removes
     * the activities above it, instead of stacking a second register screen.
     */
    public static void start(Context c) {
        Intent intent = new Intent(c, RegisterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        c.startActivity(intent);
    }

    /**
     * Shows msg aligned to the start edge, and the popup's action hands c to onPopupLoginClick.
     */
    public final void showSuccessPopup(Context c, @NonNull RegisterReq dto, @NonNull String msg) {
        new ActionPopup(msg, Gravity.START, (actionView, popup) -> onPopupLoginClick(c, actionView, popup))
                .show(c);
    }

    private void onRegisterClick(View view) {
        doRegister(view.getContext());
    }

    private void onLoginClick(View view) {
        LoginActivity.start(RegisterActivity.this);
        finish();
    }

    private void onUserAgreementClick(View view) {
        TioBrowserActivity.start(RegisterActivity.this, ImageUtils.getBaseUrl() + "/appinsert/useragreement.html");
    }

    private void onPrivacyClick(View view) {
        TioBrowserActivity.start(RegisterActivity.this, ImageUtils.getBaseUrl() + "/appinsert/privacy.html");
    }

    /**
     * The whole agreement row acts as the checkbox by flipping its current state.
     */
    private void onAgreeCheckClick(View view) {
        boolean checked = binding.cbAgree.isChecked();
        binding.cbAgree.setChecked(!checked);
    }

    /**
     * When buildRegisterReq returns null, nothing is sent and no loading dialog appears, because
     * that method has already shown the reason. The dialog is dismissed in onFinish, so it closes
     * after both success and error replies.
     */
    public final void doRegister(Context c) {
        RegisterReq req = buildRegisterReq();
        if (req == null) return;
        LoadingUtil.show(this, getString(R.string.tio_registering));
        UserApi.register(this, req, new HttpCallback<BaseResp<RegisterResp>>() {
            @Override
            public void onError(ApiResponse<BaseResp<RegisterResp>> response) {
                super.onError(response);
                ToastUtil.showToastIfNotEmpty(getString(R.string.tio_register_failed));
            }

            @Override
            public void onSuccess(ApiResponse<BaseResp<RegisterResp>> response) {
                // A reply can arrive yet carry a failed status, so isOk picks the branch. The
                // server's message is preferred, and the local success text is used only when msg
                // is null.
                BaseResp<RegisterResp> resp = response.body();
                String msg = resp.getMsg();
                if (resp.isOk()) {
                    showSuccessPopup(c, req, msg == null ? getString(R.string.tio_register_success) : msg);
                } else {
                    ToastUtil.showToastIfNotEmpty(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingUtil.dismiss();
            }
        });
    }

    public final void initViews() {
        binding.tvRegister.setOnClickListener(this::onRegisterClick);
        binding.tvLogin.setOnClickListener(this::onLoginClick);
        binding.tvUserAgreement.setOnClickListener(this::onUserAgreementClick);
        binding.tvPrivacy.setOnClickListener(this::onPrivacyClick);
        binding.llAgree.setOnClickListener(this::onAgreeCheckClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initViews, which attaches listeners through it.
        binding = DataBindingUtil.setContentView(this, R.layout.app_activity_register);
        setupActivity(this);
        setStatusBarLightMode(false);
        addMarginTopEqualStatusBarHeight(binding.titleBar);
        initViews();
    }

    @Nullable
    public final RegisterReq buildRegisterReq() {
        String nickname = binding.etNickname.getSubmitText();
        if (nickname == null) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.tio_input_nickname));
            return null;
        }
        String username = binding.etUsername.getSubmitText();
        if (username == null) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.tio_input_username));
            return null;
        }
        String password = binding.etPassword.getSubmitText();
        if (password == null) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.tio_input_pwd));
            return null;
        }
        boolean agreeChecked = binding.cbAgree.isChecked();
        if (!agreeChecked) {
            ToastUtil.showToastIfNotEmpty("请同意服务协议和隐私政策");
            return null;
        }
        // The constructor takes username first and nickname second, which differs from the order
        // of the checks above.
        return new RegisterReq(username, nickname, password);
    }
}
