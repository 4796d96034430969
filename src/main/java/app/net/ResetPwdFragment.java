/*
 * Last step of password recovery: takes the phone and SMS code from its arguments, checks that a
 * new password is entered and typed twice alike, then calls resetPassword and closes the activity
 * on success. It must be created through newInstance, since requireArguments throws when no
 * arguments are set.
 */
package app.net;

import android.os.Bundle;
import android.view.View;

import com.dorbeto.account.R;

/**
 * 找回密码的最后一步：设置新密码
 */
public class ResetPwdFragment extends BaseBindingFragment<ResetPwdFragmentBinding> {
    public final PhoneRegisterApi api = new PhoneRegisterApiImpl();

    public static ResetPwdFragment newInstance(String phone, String code) {
        ResetPwdFragment fragment = new ResetPwdFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_retrieve_pwd_reset_fragment;
    }

    @Override
    public void initViews() {
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        String password = binding.passwordEdit.getSubmitText();
        if (password == null) {
            ToastUtil.showToast("请输入新密码");
        } else if (!password.equals(binding.confirmEdit.getSubmitText())) {
            // A null confirmation never equals the password, so an empty second field also shows
            // the mismatch toast.
            ToastUtil.showToast("两次密码不一致");
        } else {
            api.resetPassword(requireArguments().getString("phone"), requireArguments().getString("code"), password, new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastUtil.showToast("密码已重置，请重新登录");
                    getActivity().finish();
                }
            });
        }
    }
}
