/*
 * Runs the phone sign-up form: the code button checks the phone number and asks api for an SMS
 * code, and the register button checks every field before calling registerByPhone. On success the
 * phone and code go to the hosting RegisterActivity's bind-email page, so that activity must be
 * the host, since getActivity() is cast to it.
 */
package app.net;

import android.view.View;

import com.dorbeto.account.R;
import com.dorbeto.account.feature.register.RegisterActivity;
import com.nortanex.httpclient.model.response.PhoneRegisterResp;

/**
 * 手机号注册：短信验证码确认手机号，注册后进入绑定邮箱
 */
public class RegisterFragment extends BaseBindingFragment<RegisterFragmentBinding> {
    /**
     * One api instance per fragment serves both the SMS request and the registration.
     */
    public final PhoneRegisterApi api = new PhoneRegisterApiImpl();

    @Override
    public int getLayoutId() {
        return R.layout.account_register_fragment;
    }

    @Override
    public void initViews() {
        binding.codeButton.setOnClickListener(this::onCodeClick);
        binding.registerButton.setOnClickListener(this::onRegisterClick);
    }

    private void onCodeClick(View view) {
        String phone = binding.phoneEdit.getSubmitText();
        if (!RegexUtil.isMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        api.sendSmsCode("86", phone, "1", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.showToast("验证码已发送");
            }
        });
    }

    private void onRegisterClick(View view) {
        if (!ViewClickUtils.isValidClick(view)) {
            return;
        }
        String phone = binding.phoneEdit.getSubmitText();
        String code = binding.codeEdit.getSubmitText();
        String nick = binding.nickEdit.getSubmitText();
        String password = binding.passwordEdit.getSubmitText();
        if (!RegexUtil.isMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
        } else if (code == null || nick == null || password == null) {
            // Fields are tested in form order, so only the first missing one is named: with a code
            // typed but no nickname, the nickname prompt shows even if the password is also empty.
            ToastUtil.showToast(code == null ? "请输入验证码" : nick == null ? "请输入昵称" : "请输入密码");
        } else {
            api.registerByPhone("86", phone, code, nick, password, new ApiCallback<PhoneRegisterResp>() {
                @Override
                public void onSuccess(PhoneRegisterResp data) {
                    ((RegisterActivity) getActivity()).showBindEmailPage(phone, code);
                }
            });
        }
    }
}
