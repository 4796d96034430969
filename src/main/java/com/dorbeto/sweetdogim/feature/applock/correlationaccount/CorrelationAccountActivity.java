/*
 * Drives a screen that links or unlinks an associated account by phone number and SMS code. The
 * "type" extra decides the mode. Only 2 (from startUnbind) gives unlink titles and the hint. Any
 * other value, including 1 from startBind and the -1 default, gives link mode. Requesting a code
 * hands this activity to the presenter as the SMS listener, so onSmsSent starts a countdown whose
 * ticks drive the code button. Confirming checks the phone and calls bindSubAccount. The reply
 * comes back through onSubAccountBound.
 */
package com.dorbeto.sweetdogim.feature.applock.correlationaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.dorbeto.sweetdogim.R;
import com.nortanex.httpclient.model.response.BindSubAccountResp;

import java.util.Locale;
import java.util.Objects;

import app.net.CorrelationAccountActivityBinding;
import app.net.AppKeyboardUtils;
import app.net.AppState;
import app.net.BaseBindingActivity;
import app.net.BindPhonePresenter;
import app.net.BindPhoneView;
import app.net.CountdownListener;
import app.net.RegexUtil;
import app.net.SmsSendListener;
import app.net.StringUtils;
import app.net.ToastUtil;
import app.net.ViewClickUtils;

public class CorrelationAccountActivity extends BaseBindingActivity<CorrelationAccountActivityBinding> implements BindPhoneView, SmsSendListener, CountdownListener {

    // --------------------------------------
    // MVVM
    // --------------------------------------

    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> code = new ObservableField<>("");
    /**
     * Set to true on each countdown tick and back to false when the countdown finishes.
     */
    public final ObservableField<Boolean> codeSending = new ObservableField<>(false);

    // --------------------------------------
    // startActivity
    // --------------------------------------

    public static void startBind(Activity activity, int requestCode) {
        Intent starter = new Intent(activity, CorrelationAccountActivity.class);
        // Link mode sends no "id" or "phone", so the phone field stays empty and editable.
        starter.putExtra("type", 1);
        activity.startActivityForResult(starter, requestCode);
    }

    public static void startUnbind(Activity activity, int requestCode, String accountId, String accountPhone) {
        Intent starter = new Intent(activity, CorrelationAccountActivity.class);
        // Unlink mode passes the account's id and phone so the number is filled in and locked.
        starter.putExtra("type", 2);
        starter.putExtra("id", accountId);
        starter.putExtra("phone", accountPhone);
        activity.startActivityForResult(starter, requestCode);
    }

    // --------------------------------------
    // field
    // --------------------------------------

    public BindPhonePresenter presenter;

    /**
     * Stays -1 only if no "type" extra arrives, which onCreate treats the same as link mode.
     */
    public int accountType = -1;
    public String accountId = "";

    // --------------------------------------
    // activity
    // --------------------------------------

    @Override
    public int getLayoutId() {
        return R.layout.correlation_account_activity;
    }

    @Override
    public Integer getStatusBarColor() {
        return -1;
    }

    @Override
    public View getStatusBarView() {
        return binding.statusBar;
    }

    @Override
    public Boolean getStatusBarLightMode() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        accountType = getIntent().getIntExtra("type", -1);
        // Link mode puts no "id" extra, so this holds nullToEmpty's result for a missing value.
        accountId = StringUtils.nullToEmpty(getIntent().getStringExtra("id"));

        // Only startUnbind supplies "phone"; disabling the input keeps the unlinked number from
        // being edited.
        if (getIntent().getStringExtra("phone") != null) {
            phone.set(getIntent().getStringExtra("phone"));
            binding.phoneInput.setEnabled(false);
        }

        binding.setData(this);
        presenter = new BindPhonePresenter(this);

        binding.titleBar.setTitle(accountType == 2 ? "解除关联账号" : "绑定关联账号");
        binding.okButton.setText(accountType == 2 ? "解绑账号" : "关联账号");

        if (accountType == 2) {
            binding.unbindHint.setVisibility(View.VISIBLE);
        } else {
            binding.unbindHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter when the screen is torn down.
        presenter.detachView();
    }

    // --------------------------------------
    // presenter
    // --------------------------------------

    @Override
    public void onSmsSent() {
        presenter.startCountdown(this);
    }

    @Override
    public void onCountdown(int value) {
        codeSending.set(true);
        // For example, a tick of 42 shows "已发送(42s)" on the request-code button.
        binding.reqCodeButton.setText(String.format(Locale.getDefault(), "已发送(%ds)", value));
    }

    @Override
    public void onCountdownFinish() {
        codeSending.set(false);
        binding.reqCodeButton.setText("获取验证码");
    }

    public final @NonNull
    String getPhone() {
        // requireNonNull throws if the field ever holds null. It starts as "" and the extra is
        // copied in only when non-null.
        return Objects.requireNonNull(phone.get());
    }

    // --------------------------------------
    // listen
    // --------------------------------------

    public void onClick_ok(View view) {
        if (!ViewClickUtils.isValidClick(view)) {
            return;
        }
        AppKeyboardUtils.hideSoftInput(this);

        // Checks run in order: debounce, hide keyboard, mobile format, not the signed-in user's
        // own number. Only then is the request sent.
        if (!RegexUtil.isMobile(phone.get())) {
            ToastUtil.showToastIfNotEmpty("请输入正确的手机号");
            return;
        }
        // Rejects linking the number that AppState reports for the current user.
        if (phone.get().equals(AppState.getPhone())) {
            ToastUtil.showToastIfNotEmpty("无法绑定自已的账号");
            return;
        }
        presenter.bindSubAccount(getPhone(), code.get(), accountType, accountId);
    }

    public void onClick_reqPhoneCode(View view) {
        if (!ViewClickUtils.isValidClick(view)) {
            return;
        }
        // Passes this activity both as context and as the SMS listener, which leads to onSmsSent
        // and the countdown.
        presenter.startVerification(this, getPhone(), this);
    }

    // --------------------------------------
    // 接口实现
    // --------------------------------------

    @Override
    public void onSubAccountBound(BindSubAccountResp data) {
        // On 200, the caller gets result code 8192 with extra "code" 200 and this screen closes.
        // Any other code keeps the screen open and shows the server message.
        if (data.code == 200) {
            ToastUtils.showShort(data.msg);

            Intent result = new Intent();
            result.putExtra("code", 200);
            setResult(8192, result);

            finish();
        } else {
            AppKeyboardUtils.hideSoftInput(this);
            ToastUtils.showShort(data.msg);
        }
    }

}
