/*
 * Must be created through newInstance, because requireArguments throws when no arguments were set.
 * initViews binds this fragment as the view model, and its next button passes the phone and the
 * entered code to the host's reset step.
 */
package app.net;

import android.os.Bundle;
import android.view.View;

import com.dorbeto.account.R;
import com.dorbeto.account.feature.retrieve_pwd.RetrievePwdActivity;

/**
 * 找回密码的验证码步骤：输入发到手机的验证码
 */
public class CodeInputFragment extends BaseBindingFragment<EditTextLayoutBinding> {
    public static CodeInputFragment newInstance(String phone) {
        CodeInputFragment fragment = new CodeInputFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_retrieve_pwd_input_code_fragment;
    }

    @Override
    public void initViews() {
        binding.setViewModel(this);
        binding.hintText.setText("验证码已发送至 " + requireArguments().getString("phone"));
    }

    /**
     * The host activity must be a RetrievePwdActivity, or the cast fails.
     */
    public void onNextClick(View view) {
        String code = binding.editText.getSubmitText();
        // A null submit text means nothing was entered. A toast shows, and the step stays put.
        if (code == null) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        ((RetrievePwdActivity) getActivity()).showResetStep(requireArguments().getString("phone"), code);
    }
}
