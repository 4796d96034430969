/*
 * Runs SMS-code login. The code button checks the phone number and asks the server for a code. The
 * login button checks the number and the code and sends them. Each action reads its text from the
 * bound edits, and a successful login hands the activity to LoginActivity.onLoggedIn.
 */
package app.net;

import android.view.View;

import com.dorbeto.account.R;
import com.dorbeto.account.feature.login.LoginActivity;
import com.nortanex.httpclient.model.request.SmsLoginReq;

/**
 * 短信验证码登录：手机号收到的验证码代替密码
 */
public class LoginSmsFragment extends BaseBindingFragment<LoginSmsFragmentBinding> {
    public final PhoneRegisterApi api = new PhoneRegisterApiImpl();

    public static LoginSmsFragment newInstance() {
        return new LoginSmsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_login_sms_fragment;
    }

    @Override
    public void initViews() {
        binding.codeButton.setOnClickListener(this::onCodeClick);
        binding.loginButton.setOnClickListener(this::onLoginClick);
    }

    /**
     * Only a number that RegexUtil accepts as mobile leads to a request; anything else shows a
     * toast.
     */
    private void onCodeClick(View view) {
        String phone = binding.phoneEdit.getSubmitText();
        if (!RegexUtil.isMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        api.sendSmsCode("86", phone, "2", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.showToast("验证码已发送");
            }
        });
    }

    private void onLoginClick(View view) {
        // Returns at once when ViewClickUtils rejects the click.
        if (!ViewClickUtils.isValidClick(view)) {
            return;
        }
        String phone = binding.phoneEdit.getSubmitText();
        String code = binding.codeEdit.getSubmitText();
        // The phone is checked before the code, so when both are wrong only the phone toast shows.
        if (!RegexUtil.isMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
        } else if (code == null) {
            ToastUtil.showToast("请输入验证码");
        } else {
            new SmsLoginReq(phone, code).executeAsync(new ApiCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    // Uses getActivity() as it is when the reply arrives.
                    LoginActivity.onLoggedIn(getActivity());
                }
            });
        }
    }
}
