/*
 * Offers an email box after phone sign-up. A valid address is sent together with phone and code,
 * which must be set before the button is pressed. Both a successful bind and skipping lead to the
 * login screen.
 */
package app.net;

import android.view.View;

import com.dorbeto.account.R;
import com.dorbeto.account.feature.login.LoginActivity;
import com.nortanex.httpclient.model.response.PhoneRegisterBindEmailResp;

/**
 * 注册后绑定邮箱（可跳过），然后去登录
 */
public class BindEmailFragment extends BaseBindingFragment<BindEmailFragmentBinding> {
    public final PhoneRegisterApi api = new PhoneRegisterApiImpl();
    /** The phone just registered and its SMS code, which identify the account. */
    public String phone;
    public String code;

    @Override
    public int getLayoutId() {
        return R.layout.account_bind_email_fragment;
    }

    @Override
    public void initViews() {
        binding.bindButton.setOnClickListener(this::onBindClick);
        binding.skipButton.setOnClickListener(v -> gotoLogin());
    }

    private void onBindClick(View view) {
        String email = binding.emailEdit.getSubmitText();
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            ToastUtil.showToast("请输入正确的邮箱");
            return;
        }
        // Only success is handled here; otherwise no navigation happens and the user stays on this
        // page.
        api.registerAndBindEmail("86", phone, code, email, new ApiCallback<PhoneRegisterBindEmailResp>() {
            @Override
            public void onSuccess(PhoneRegisterBindEmailResp data) {
                ToastUtil.showToast("邮箱绑定成功");
                gotoLogin();
            }
        });
    }

    private void gotoLogin() {
        LoginActivity.start(getActivity());
        // Finishing this screen keeps back from returning to the email step.
        getActivity().finish();
    }
}
