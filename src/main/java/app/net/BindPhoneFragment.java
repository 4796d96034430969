/*
 * Drives the bind-phone form through data binding, with the fragment itself as the layout's view
 * model. One button asks for an SMS code and then sets locked. The other sends phone, code and
 * password. After a successful bind it reloads the user and finishes its screen; until then
 * canGoBack refuses.
 */
package app.net;

import android.view.View;

import androidx.databinding.ObservableField;

import com.dorbeto.account.R;
import com.nortanex.httpclient.model.request.BindPhoneReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * 绑定手机：第三方登录的账号绑定手机号并设置登录密码，之后可用手机号和密码登录
 */
public class BindPhoneFragment extends BaseBindingFragment<RetrieveInputBinding> implements CurrUserView {
    /** The form, two-way bound: the password, the phone, the password again, the SMS code. */
    public final ObservableField<String> accountText = new ObservableField<>("");
    public final ObservableField<String> passwordText = new ObservableField<>("");
    public final ObservableField<String> confirmText = new ObservableField<>("");
    public final ObservableField<String> codeText = new ObservableField<>("");
    /** True while a code was just sent: no other one may be asked for. */
    public final ObservableField<Boolean> locked = new ObservableField<>(false);
    public final PhoneRegisterApi api = new PhoneRegisterApiImpl();
    public final TimerUtil timer = new TimerUtil();
    /**
     * Set only after the server accepts the bind; canGoBack reads it.
     */
    public boolean bound;

    @Override
    public int getLayoutId() {
        return R.layout.account_bind_phone_fragment;
    }

    @Override
    public void initViews() {
        binding.setViewModel(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the timer so its callback no longer runs once the view is gone.
        timer.cancel();
    }

    /** Asks for an SMS code for the phone. */
    public void onSubmitTextClick(View view) {
        // In this form passwordText holds the phone; it is trimmed before the check.
        String phone = passwordText.get().trim();
        if (!RegexUtil.isMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        api.sendSmsCode("86", phone, "5", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.showToast("验证码已发送");
                locked.set(true);
                // The callback clears locked, so another code can be asked for once the timer
                // fires it.
                timer.schedule((tick, t) -> locked.set(false), false, 60_000L, 0L);
            }
        });
    }

    public void onSubmitButtonClick(View view) {
        // Compares the two passwords exactly, spaces included, while phone and code are trimmed
        // before sending.
        if (!accountText.get().equals(confirmText.get())) {
            ToastUtil.showToast("两次密码不一致");
            return;
        }
        new BindPhoneReq(passwordText.get().trim(), codeText.get().trim(), accountText.get()).executeAsync(new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                bound = true;
                ToastUtil.showToast("绑定成功");
                // Reloads the user; onUserInfoLoaded then closes the screen.
                new UserInfoPresenter(BindPhoneFragment.this).requestUserInfo();
            }
        });
    }

    /** The user is kept with the bound phone: the screen may go, unless back has already closed it. */
    @Override
    public void onUserInfoLoaded(UserCurrResp result) {
        if (getActivity() != null) getActivity().finish();
    }

    /** A third-party account must bind a phone before it goes on. */
    public boolean canGoBack() {
        if (!bound) {
            ToastUtil.showToast("请先绑定手机号");
        }
        return bound;
    }
}
