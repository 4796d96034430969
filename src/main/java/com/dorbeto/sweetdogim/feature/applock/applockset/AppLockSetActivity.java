/*
 * Settings screen for the app lock and its related options: the lock itself, a linked account,
 * fingerprint unlock, a gesture row, a change-password row and a bind/unbind row. On each onResume
 * the presenter loads the current user and the sub-accounts. The callbacks onCurrUserLoaded and
 * onSubAccountsLoaded then set switch states and row visibility from the values cached in AppState
 * and from the reply. Toggling a switch opens NumLockPanelActivity under request code 2, and
 * onActivityResult may chain a further panel. A fingerprint change must first pass a biometric
 * prompt before it goes to the server through the presenter, and a rejection restores the switch
 * from AppState.
 */
package com.dorbeto.sweetdogim.feature.applock.applockset;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;

import com.blankj.utilcode.util.ToastUtils;
import com.dorbeto.account.feature.digital_code_lock.NumLockPanelActivity;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.applock.correlationaccount.CorrelationAccountActivity;
import com.nortanex.httpclient.model.response.FindSubAccountResp;
import com.nortanex.httpclient.model.response.UpdateUserInfoResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.util.ArrayList;

import app.net.AppLockSetActivityBinding;
import app.net.AppLockSetPresenter;
import app.net.AppLockSetView;
import app.net.AppState;
import app.net.BaseBindingActivity;
import app.net.BiometricUtils;
import app.net.StringUtils;

public class AppLockSetActivity extends BaseBindingActivity<AppLockSetActivityBinding> implements AppLockSetView {
    /**
     * Set from the last sub-account reply and null when there are none. It is passed to the panel
     * when the linked-account switch is turned on, and the unbind path reads it.
     */
    public ArrayList<FindSubAccountResp.Data> subAccounts = null;
    /**
     * Created in onCreate and detached in onDestroy. If it is still null, onResume shows a toast
     * and finishes the screen.
     */
    public AppLockSetPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        presenter = new AppLockSetPresenter(this);
    }

    // 同步服务端上的指纹开关状态
    public final void syncFingerprintState(boolean fingerprintOn) {
        // With true, the switch's current checked state, already flipped by the user's tap, is
        // sent to the server as 1 or 0. With false, nothing is sent and the switch is reset to the
        // status cached in AppState, which undoes the tap. For example, if the cache holds 0 and
        // the user turns the switch on and then cancels the prompt, the switch goes back to off.
        if (fingerprintOn) {
            if (binding.fingerprintSwitch.isChecked()) {
                presenter.setFingerprintState(1);
            } else {
                presenter.setFingerprintState(0);
            }
        } else {
            if (AppState.getFingerprintStatus() == 1) {
                binding.fingerprintSwitch.setChecked(true);
            } else {
                binding.fingerprintSwitch.setChecked(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the switches after returning from the lock panel or
        // the account screen.
        if (presenter != null) {
            presenter.loadUserInfo();
            presenter.loadSubAccounts();
        } else {
            ToastUtils.showShort("应用锁设置页异常");
            finish();
        }
    }

    @Override
    public Integer getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_lock_set_activity;
    }

    /**
     * Runs on each user load and rebuilds the whole screen from the freshly saved AppState.
     * setOnClickListener replaces any earlier listener, so repeated loads do not stack handlers.
     * The linked-account and fingerprint switches are enabled only while the lock status is 1.
     */
    @Override
    public void onCurrUserLoaded(UserCurrResp respData) {
        // 缓存本地数据
        AppState.saveUser(respData);

        // 允许切换应用锁开关状态
        binding.appLockSwitch.setEnabled(true);

        // 应用锁开启/关闭的状态view
        if (AppState.getLockStatus() == 1) {
            // 应用锁已开启
            binding.appLockSwitch.setChecked(true);
            binding.gestureLockRow.setVisibility(View.VISIBLE);

            // 可以操作关联账号
            binding.relateSwitch.setEnabled(true);

            // 可以操作指纹
            binding.fingerprintSwitch.setEnabled(true);
        } else {
            // 应用锁未开启
            binding.appLockSwitch.setChecked(false);
            binding.gestureLockRow.setVisibility(View.GONE);

            // 不允许操作关联账号
            binding.relateSwitch.setEnabled(false);

            // 不允许操作指纹
            binding.fingerprintSwitch.setEnabled(false);
        }

        // 应用锁开关的点击事件
        binding.appLockSwitch.setOnClickListener(this::onAppLockSwitchClick);

        binding.gestureLockRow.setOnClickListener(this::onGestureLockClick);

        // 关联账号开关状态
        if (AppState.getRelateStatus() == 1) {
            binding.relateSwitch.setChecked(true);
            // The change-password row is shown only while the linked-account status is 1.
            binding.changePasswordRow.setVisibility(View.VISIBLE);
        } else {
            binding.relateSwitch.setChecked(false);
            binding.changePasswordRow.setVisibility(View.GONE);
        }

        // 关联账号开关的点击事件
        binding.relateSwitch.setOnClickListener(this::onRelateSwitchClick);

        binding.changePasswordRow.setOnClickListener(this::onChangePasswordClick);

        // 指纹解锁开关状态
        if (AppState.getFingerprintStatus() == 1) {
            binding.fingerprintSwitch.setChecked(true);
        } else {
            binding.fingerprintSwitch.setChecked(false);
        }

        // 指纹解锁开关的点击事件
        binding.fingerprintSwitch.setOnClickListener(this::onFingerprintClick);

        // 绑定其他账号的点击事件
        binding.relateAccountRow.setOnClickListener(this::onRelateAccountClick);
    }

    /**
     * A code of 200 with at least one entry means an account is linked, so the row turns into an
     * unbind action and its arrow is hidden. onRelateAccountClick compares against the label text
     * set here, so the two literals must stay equal.
     */
    @Override
    public void onSubAccountsLoaded(FindSubAccountResp respData) {
        if (respData.code == 200 && respData.data != null && respData.data.size() > 0) {
            binding.relateAccountText.setText("解除绑定");
            binding.relateArrow.setVisibility(View.GONE);
            subAccounts = respData.data;
        } else {
            subAccounts = null;
            binding.relateAccountText.setText("关联其他账号");
            binding.relateArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On success the user is reloaded, so onCurrUserLoaded rebuilds the switches from the new
     * state. On failure only the fingerprint switch is reset from the cache, because
     * syncFingerprintState(false) touches nothing else.
     */
    @Override
    public void onUpdateUserInfo(UpdateUserInfoResp respData) {
        if (respData.code == 200) {
            ToastUtils.showShort(respData.msg);
            // 再加载一次用户信息
            presenter.loadUserInfo();
        } else {
            ToastUtils.showShort(respData.msg);
            syncFingerprintState(false);
        }
    }

    /**
     * Adds no intent flags, so each call stacks a new instance.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AppLockSetActivity.class);
        context.startActivity(intent);
    }

    // 应用锁开关的点击事件，此时的binding.appLockSwitch.isChecked()是被点击后的状态
    private void onAppLockSwitchClick(View v) {
        // Both branches open the panel under request code 2 and change the gesture row at once,
        // before the panel returns. The next onResume then reloads the server state.
        if (binding.appLockSwitch.isChecked()) {
            NumLockPanelActivity.startForResult(this, 1, 2);
            binding.gestureLockRow.setVisibility(View.VISIBLE);
        } else {
            NumLockPanelActivity.startForResult(this, 0, 2);
            binding.gestureLockRow.setVisibility(View.GONE);
        }
    }

    // 关联账号开关的点击事件
    private void onRelateSwitchClick(View v) {
        // The linked-account switch acts only while the lock is on; otherwise the tap is undone by
        // unchecking it. Turning it on passes the current sub-accounts to the panel.
        if (AppState.getLockStatus() == 1) {
            if (binding.relateSwitch.isChecked()) {
                NumLockPanelActivity.startForResultWithSubAccounts(this, 3, 2, subAccounts);
                binding.changePasswordRow.setVisibility(View.VISIBLE);
            } else {
                NumLockPanelActivity.startForResult(this, 2, 2);
                binding.changePasswordRow.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showShort("请先开启'甜狗IM号应用锁'再使用此功能");
            binding.relateSwitch.setChecked(false);
        }
    }

    // 指纹解锁开关的点击事件
    private void onFingerprintClick(View v) {
        // Checks the lock status first and then whether the device can authenticate. The prompt is
        // shown only when both pass, and the server update waits for the prompt to succeed.
        if (AppState.getLockStatus() == 1) {
            boolean available = BiometricUtils.canAuthenticate(this);
            if (available) {
                startFingerprintAuth();
            } else {
                // No usable fingerprint sensor: the switch stays as the server has it.
                syncFingerprintState(false);
            }
        } else {
            ToastUtils.showShort("请先开启'甜狗IM号应用锁'再使用此功能");
            binding.fingerprintSwitch.setChecked(false);
        }
    }

    private void onGestureLockClick(View v) {
        if (AppState.getLockStatus() == 1) {
            // Opens the panel with its own value under the shared request code 2.
            NumLockPanelActivity.startForResult(this, 10, 2);
        } else {
            ToastUtils.showShort("请先开启'甜狗IM号应用锁'再使用此功能");
            binding.appLockSwitch.setChecked(false);
        }
    }

    private void onChangePasswordClick(View v) {
        if (AppState.getLockStatus() == 1) {
            NumLockPanelActivity.startForResult(this, 12, 2);
        } else {
            ToastUtils.showShort("请先开启'甜狗IM号应用锁'再使用此功能");
            binding.relateSwitch.setChecked(false);
        }
    }

    // 绑定或解绑其他账号
    private void onRelateAccountClick(View v) {
        if (AppState.getLockStatus() == 1) {
            // The label written by onSubAccountsLoaded decides between bind and unbind. Unbinding
            // uses the first sub-account's id and phone, and a blank phone stops it with a toast.
            if ("关联其他账号".equals(binding.relateAccountText.getText().toString())) {
                CorrelationAccountActivity.startBind(this, 2);
            } else {
                if (!StringUtils.isEmpty(subAccounts.get(0).phone)) {
                    CorrelationAccountActivity.startUnbind(this, 2,
                            String.valueOf(subAccounts.get(0).id), subAccounts.get(0).phone);
                } else {
                    ToastUtils.showShort("关联账号手机号读取失败");
                }
            }
        } else {
            ToastUtils.showShort("请先开启'甜狗IM号应用锁'再使用此功能");
            binding.relateSwitch.setChecked(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only replies to request code 2 with a positive result code, and the reply's
        // "code" extra defaults to -1 when it is absent. For example, result 4112 with code 200
        // opens the panel again with value 11, and 4114 with 200 opens it with 13. 4113 and 4115
        // with 200 show a toast, while 4100 and 4101 do nothing here.
        if (requestCode == 2 && resultCode > 0) {
            int respCode = data.getIntExtra("code", -1);
            switch (resultCode) {
                case 4100:
                    break;
                case 4101:
                    break;
                case 4112:
                    if (respCode == 200) {
                        NumLockPanelActivity.startForResult(this, 11, 2);
                    }
                    break;
                case 4113:
                    if (respCode == 200) {
                        ToastUtils.showShort("应用锁修改成功");
                    }
                    break;
                case 4114:
                    if (respCode == 200) {
                        NumLockPanelActivity.startForResult(this, 13, 2);
                    }
                    break;
                case 4115:
                    if (respCode == 200) {
                        ToastUtils.showShort("清缓存应用锁修改成功");
                    }
                    break;
            }
        }

        // The base handler runs after the switch for every request, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the system biometric prompt while the switch already holds the user's new choice. That
     * choice is sent to the server only on success.
     */
    public final void startFingerprintAuth() {
        BiometricUtils.authenticate(this, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                // Each listed error shows its own toast, and any other code shows none. In every
                // case the switch is then reset to the cached status.
                switch (errorCode) {
                    // 可用空间不足
                    case BiometricPrompt.ERROR_NO_SPACE:
                        ToastUtils.showShort("可用空间不足");
                        break;
                    // 用户多次使用错误的凭证，已锁定用户
                    case BiometricPrompt.ERROR_LOCKOUT:
                        // code = 7
                        ToastUtils.showShort("失败5次，已锁定，请30秒后在试");
                        break;
                    case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                        // code = 9
                        ToastUtils.showShort("失败次数太多，指纹验证已锁定，请改用密码，图案等方式解锁");
                        break;
                    case BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL:
                        // code = 14
                        ToastUtils.showShort("尚未设置密码，图案等解锁方式");
                        break;
                    case BiometricPrompt.ERROR_TIMEOUT:
                        // code = 3
                        ToastUtils.showShort("验证超时");
                        break;
                    case BiometricPrompt.ERROR_USER_CANCELED:
                        // code = 10
                        ToastUtils.showShort("取消了指纹识别");
                        break;
                    case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                        // code = 13
                        ToastUtils.showShort("点击了取消");
                        break;
                    default:
                        break;
                }

                // 恢复指纹开关的状态
                syncFingerprintState(false);
            }

            @Override
            public void onAuthenticationFailed() {
                // BiometricPrompt calls this for each rejected attempt while the prompt stays
                // open. The switch keeps the user's toggle until the prompt succeeds or ends in
                // an error.
                super.onAuthenticationFailed();
                ToastUtils.showShort("验证失败，请重试");
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                // Sends the switch state to the server, and onUpdateUserInfo then either reloads
                // the user or reverts the switch.
                syncFingerprintState(true);
            }
        });
    }

}
