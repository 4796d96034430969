/*
 * Runs a numeric lock screen whose behaviour is chosen by the "type" extra: onCreate reads the
 * extras, initView shows or hides the tip, close, relogin and biometric controls, and each
 * finished entry goes to onPasswordInput. That method collects the password twice for types 1/11
 * and 3/13, maps the activity type to a request type and hands it to the presenter. The presenter
 * answers through onApplyLocksResult, which finishes with a type-specific result, switches
 * account, navigates home or to login, or counts wrong passwords. Successful biometric
 * authentication finishes the same way as an accepted password.
 */
package com.dorbeto.account.feature.digital_code_lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;

import com.blankj.utilcode.util.ToastUtils;
import com.dorbeto.account.R;
import com.dorbeto.account.widget.ThirdPartyLoginView;
import com.nortanex.httpclient.model.response.ApplyLocksResp;
import com.nortanex.httpclient.model.response.FindSubAccountResp;

import java.util.ArrayList;

import app.net.BiometricUtils;
import app.net.Dialog;
import app.net.NumLockBindingBase;
import app.net.NumLockPresenter;
import app.net.NumLockView;
import app.net.AppState;
import app.net.BaseBindingActivity;
import app.net.ColorResUtils;
import app.net.NavigationUtils;
import app.net.StringUtils;

public class NumLockPanelActivity extends BaseBindingActivity<NumLockBindingBase> implements NumLockView {

    /**
     * 对应 查找子账号 的 data
     */
    public ArrayList<FindSubAccountResp.Data> subAccounts;
    /**
     * Created in onCreate. Its replies come back through onApplyLocksResult.
     */
    public NumLockPresenter presenter;
    /**
     * Stays -1 when the intent has no "type" extra. Nearly every branch in the class, and the
     * result code in setResultAndFinish, depends on it.
     */
    public int type = -1;
    /**
     * Read from the "id" and "phone" extras. onPasswordInput uses requestLockWithId only when
     * targetId > 0 and phone is non-empty. None of the launch helpers here put these extras, so
     * launches through them take the plain requestLock path.
     */
    public long targetId = -1L;
    public String phone = null;
    public int maxErrorCount = 5; // 最大错误次数
    /**
     * Increased only when a reply has code 3002 and never reset while the activity lives. When
     * errorCount reaches 5, request type 7 is sent instead of updating the tip. For example, after
     * 3 wrong entries the tip shows 2 tries left.
     */
    public int errorCount = 0;    // 当前错误次数

    /**
     * Empty means the first of the two entries has not been taken yet. It is cleared again by the
     * generic failure branch of onApplyLocksResult.
     */
    public String firstPassword = ""; // 设置应用锁的第一次密码

    @Override
    public TextView getTitleView() {
        return binding.titleView;
    }

    public TextView getTipView() {
        return binding.tipView;
    }

    @Override
    public NumLockPanel getNumLockPanel() {
        return binding.numLockPanel;
    }

    /**
     * Uses only fields already read in onCreate. onNewIntent calls it again without rereading the
     * extras, so it reapplies the same setup and listeners.
     */
    public final void initView() {

        if (type == 1) {
            getTitleView().setTextColor(ColorResUtils.getColor(com.nortanex.androidutils.R.color.gray_666666));
            getTipView().setText("星云IM号：" + AppState.getImNumber());
            getTipView().setVisibility(View.VISIBLE);
        } else if (type == 3) {
            // The warning is shown only when a non-empty sub-account list was passed in.
            if (subAccounts != null && subAccounts.size() > 0) {
                getTipView().setText("开启清缓存应用锁后关联账号也会被初始化\n关联账号的所有聊天记录也会被清除，请谨慎设置");
                getTipView().setVisibility(View.VISIBLE);
            }
        }


        getNumLockPanel().setInputListener(this::onPasswordInput);

        // Hiding close for type 4 matches onBackPressed, which ignores back for that type, so the
        // screen cannot be dismissed without passing.
        if (type == 4) {
            binding.closeButton.setVisibility(View.GONE);
        }
        binding.closeButton.setOnClickListener(this::onCloseClick);

        if (type == 1 || type == 3) {
            binding.reloginButton.setVisibility(View.GONE);
        }
        binding.reloginButton.setOnClickListener(this::showReloginDialog);

        // The biometric button appears only for types 4 and 5, only when the device can
        // authenticate, and only when the stored fingerprint status is 1. In that case the prompt
        // also opens at once. If the device cannot authenticate, the button keeps its layout
        // visibility.
        if (type == 4 || type == 5) {
            if (BiometricUtils.canAuthenticate(this)) {
                if(AppState.getFingerprintStatus() == 1) {
                    binding.biometricButton.setVisibility(View.VISIBLE);
                    binding.biometricButton.setOnClickListener(this::onBiometricClick);
                    authenticateBiometric();
                }else{
                    binding.biometricButton.setVisibility(View.GONE);
                }
            }
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * 重新登录
     */
    private void showReloginDialog(View v) {
        // On confirm, type 2 sends request 8 and types 0, 4 and 5 send request 6. Other types only
        // close the dialog. The reply is handled by the 6/8 branch of onApplyLocksResult, which
        // shows a toast and goes home on code 200.
        final Dialog.DialogBuilder builder = new Dialog.DialogBuilder("是否重新登录并到设置->应用锁重新设置应用锁?");
        builder.setConfirmText("重新登录");
        builder.setCancelText("取消");
        builder.setListener(new Dialog.DialogListener() {
            @Override
            public void onConfirm(View v, Dialog dialogFragment) {
                if (type == 2) {
                    presenter.requestLock(8, null, null);
                } else if (type == 0 || type == 4 || type == 5) {
                    presenter.requestLock(6, null, null);
                }
                dialogFragment.dismiss();
            }

            @Override
            public void onCancel(View v, Dialog dialogFragment) {
                dialogFragment.dismiss();
            }
        });
        builder.build().show(this);
    }

    private void onBiometricClick(View v) {
        authenticateBiometric();
    }

    /**
     * 不需要查询子账号的方法
     *
     * @param activity  Activity
     * @param type      int
     */
    public static void startForResult(Activity activity, int type, int requestCode) {
        // A negative type only shows a toast, and nothing is launched or returned.
        if (type < 0) {
            ToastUtils.showShort("应用锁状态异常");
            return;
        }

        Intent intent = new Intent(activity, NumLockPanelActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
        // Called right after the launch so that the new screen slides in from the bottom.
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * 需要查询子账号的方法
     *
     * @param activity          Activity
     * @param type              int
     * @param requestCode          requestCode
     * @param findSubAccountList ArrayList<FindSubAccountResp.Data>
     */
    public static void startForResultWithSubAccounts(Activity activity,
                                                     int type,
                                                     int requestCode,
                                                     ArrayList<FindSubAccountResp.Data> findSubAccountList) {
        if (type < 0) {
            ToastUtils.showShort("应用锁状态异常");
            return;
        }

        Intent intent = new Intent(activity, NumLockPanelActivity.class);
        intent.putExtra("type", type);
        // ArrayList is Serializable, so the list travels as a serializable extra and is cast back
        // in onCreate.
        intent.putExtra("findSubAccountList", findSubAccountList);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    public static void start(Context context, int type) {
        if (type < 0) {
            ToastUtils.showShort("应用锁状态异常");
            return;
        }

        Intent intent = new Intent(context, NumLockPanelActivity.class);
        intent.putExtra("type", type);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen. This path has no
        // result and no custom transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * For example, with type 11, entering "1234" stores it, clears the input and asks again. A
     * second "1234" submits request type 1. A second "1235" shakes the panel but keeps "1234", so
     * the next entry is compared against it again.
     */
    private void onPasswordInput(String password) {
        int suckType = -1;
        switch (type) {
            case 1:
            case 11:
                if (StringUtils.isEmpty(firstPassword)) {
                    firstPassword = password;
                    getTitleView().setText("请再输入一次密码");
                    binding.numLockPanel.clearInput();
                    return;
                } else if (!firstPassword.equals(password)) {
                    getTitleView().setText("两次密码不一致请重新输入");
                    binding.numLockPanel.shake();
                    return;
                }
                suckType = 1;
                break;
            case 3:
            case 13:
                if (StringUtils.isEmpty(firstPassword)) {
                    firstPassword = password;
                    getTitleView().setText("请再输入一次密码");
                    binding.numLockPanel.clearInput();
                    return;
                } else if (!firstPassword.equals(password)) {
                    getTitleView().setText("两次密码不一致请重新输入");
                    binding.numLockPanel.shake();
                    return;
                }
                suckType = 3;
                break;
            // Types 10 and 12 map to 0 and 2 without a second entry. Any other type is sent
            // unchanged.
            case 10:
                suckType = 0;
                break;
            case 12:
                suckType = 2;
                break;
            default:
                suckType = type;
                break;
        }
        if (targetId > 0 && !StringUtils.isEmpty(phone)) {
            presenter.requestLockWithId(targetId, suckType, password, phone);
        } else {
            // Without a target id and phone, the request is made for the current account's phone.
            presenter.requestLock(suckType, password, AppState.getPhone());
        }
    }

    @Override
    public void onApplyLocksResult(ApplyLocksResp resp, int type) {

        if (resp == null) {
            return;
        }

        // Replies to the relogin requests (6 and 8) only show the message, then go home on code
        // 200.
        if (type == 6 || type == 8) {
            ToastUtils.showShort(resp.msg);
            if (resp.code == 200) {
                NavigationUtils.gotoHome();
            }
            return;
        }


        // Request 7 is sent after the fifth wrong password. Its reply goes to login whatever the
        // code.
        if (type == 7) {
            NavigationUtils.gotoLogin(NumLockPanelActivity.this);
            return;
        }

        if (resp.code == 200) {
            if (resp.data == null) {
                setResultAndFinish();
            } else {
                ApplyLocksResp.Data data = resp.data;
                String currentPhone = AppState.getPhone();
                // A reply naming a different phone triggers an account switch with the returned
                // credentials instead of finishing.
                if (!currentPhone.equals(data.phone)) {
                    // 账号切换
                    presenter.switchAccount(this, data.phone, data.password);
                } else {
                    setResultAndFinish();
                }
            }
        } else if (resp.code == 3002) {
            errorCount++;
            binding.numLockPanel.shake();
            if (maxErrorCount - errorCount == 0) {
                presenter.requestLock(7, null, null);
            } else {
                getTitleView().setText("请输入应用锁密码");
                getTipView().setText("密码错误，还可以再输入" + (maxErrorCount - errorCount) + "次");
                getTipView().setVisibility(View.VISIBLE);
            }
            ToastUtils.showShort(resp.msg);
        } else if (type == 4 && resp.code == 6001) {
            NavigationUtils.gotoLogin(NumLockPanelActivity.this);
        } else {
            binding.numLockPanel.shake();
            if (!StringUtils.isEmpty(firstPassword)) {
                firstPassword = "";
                getTitleView().setText("请输入应用锁密码");
            }
            ToastUtils.showShort(resp.msg);
        }
    }

    /**
     * The result code is 4096 + type for types 0 to 7 and 4112 + (type - 10) for types 10 to 13.
     * For example, type 12 gives 4114. Type -1 only shows a toast, and other types set no result,
     * but the activity always finishes.
     */
    public final void setResultAndFinish() {
        Intent data = new Intent();
        data.putExtra("code", 200);
        switch (type) {
            case -1:
                ToastUtils.showShort("应用锁状态异常");
                break;
            case 0:
                setResult(4096, data);
                break;
            case 1:
                setResult(4097, data);
                break;
            case 2:
                setResult(4098, data);
                break;
            case 3:
                setResult(4099, data);
                break;
            case 4:
                setResult(4100, data);
                break;
            case 5:
                setResult(4101, data);
                break;
            case 6:
                setResult(4102, data);
                break;
            case 7:
                setResult(4103, data);
                break;
            case 10:
                setResult(4112, data);
                break;
            case 11:
                setResult(4113, data);
                break;
            case 12:
                setResult(4114, data);
                break;
            case 13:
                setResult(4115, data);
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 第三方登录回调
        ThirdPartyLoginView.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * 类型为 4 时屏蔽返回键
     */
    @Override
    public void onBackPressed() {
        // super is not called, so for type 4 the back key does nothing at all.
        if (type != 4) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initView, which branches on type and subAccounts.
        type = getIntent().getIntExtra("type", -1);
        targetId = getIntent().getLongExtra("id", -1L);
        phone = getIntent().getStringExtra("phone");
        // The cast is unchecked. The list is null when the screen was launched through start or
        // startForResult.
        subAccounts = (ArrayList<FindSubAccountResp.Data>) getIntent().getSerializableExtra("findSubAccountList");

        binding.setActivity(this);
        // The presenter is created before initView so that the listeners it registers can reach
        // it.
        presenter = new NumLockPresenter(this);

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.num_lock_panel_activity;
    }

    @Override
    public Integer getStatusBarColor() {
        return Color.parseColor("#DBEAFF");
    }

    @Override
    public Boolean getStatusBarLightMode() {
        return true;
    }

    public final void authenticateBiometric() {
        BiometricUtils.authenticate(this, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {

                // Error codes not listed here are ignored without a message, and the password
                // panel stays usable.
                switch (errorCode) {
                    case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                        ToastUtils.showShort("点击了取消");
                        break;
                    case BiometricPrompt.ERROR_LOCKOUT:
                        ToastUtils.showShort("失败5次，已锁定，请30秒后在试");
                        break;
                    case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                        ToastUtils.showShort("失败次数太多，指纹验证已锁定");
                        break;
                    case BiometricPrompt.ERROR_NO_SPACE:
                        ToastUtils.showShort("可用空间不足");
                        break;
                    case BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL:
                        ToastUtils.showShort("尚未设置密码，图案等解锁方式");
                        break;
                    case BiometricPrompt.ERROR_TIMEOUT:
                        ToastUtils.showShort("验证超时");
                        break;
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                ToastUtils.showShort("验证失败，请重试");
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                // Biometric success finishes exactly like an accepted password and sends no
                // request to the presenter.
                setResultAndFinish();
            }
        });
    }
}
