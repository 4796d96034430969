/*
 * One fragment class serves all three pages of the host's pager. Each page reads its step from the
 * arguments that newInstance stores and shapes the same layout for that step in initViews. The
 * step-0 page keeps the code the user typed. The step-1 page reads that code back from position 0
 * of the host's pager adapter and sends it with the new phone and its code. On success it reloads
 * the user, writes the new number into page 2's tip and advances the pager.
 */
package app.net;

import android.os.Bundle;
import android.view.View;

import com.dorbeto.account.R;
import com.dorbeto.account.feature.phone_modify.ModifyPhoneActivity;
import com.nortanex.httpclient.model.request.UpdatePhoneReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

/**
 * 换绑手机的一步：0 验证当前手机号，1 新手机号及其验证码，2 完成
 */
public class ModifyPhoneFragment extends BaseBindingFragment<ModifyPhoneFragmentBinding> {
    public final PhoneRegisterApi api = new PhoneRegisterApiImpl();
    /** Step 0: the code texted to the current phone. */
    public String code;

    public static ModifyPhoneFragment newInstance(int step) {
        ModifyPhoneFragment fragment = new ModifyPhoneFragment();
        Bundle args = new Bundle();
        args.putInt("step", step);
        fragment.setArguments(args);
        return fragment;
    }

    private int step() {
        // requireArguments throws IllegalStateException when the fragment was not made through
        // newInstance.
        return requireArguments().getInt("step");
    }

    private ModifyPhoneActivity host() {
        return (ModifyPhoneActivity) getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_modify_phone_fragment;
    }

    @Override
    public void initViews() {
        // Only step 1 shows the phone editor, steps 0 and 1 show the code row, and step 2 shows
        // only the finish button; for example, step 0 hides the editor and puts the current number
        // in the tip.
        binding.phoneEdit.setVisibility(step() == 1 ? View.VISIBLE : View.GONE);
        binding.codeRow.setVisibility(step() == 2 ? View.GONE : View.VISIBLE);
        binding.tipText.setText(step() == 0 ? "验证当前手机号 " + AppState.getPhone() : step() == 1 ? "请输入新手机号" : "");
        binding.nextButton.setText(step() == 2 ? "完成" : "下一步");
        binding.codeButton.setOnClickListener(this::onCodeClick);
        binding.nextButton.setOnClickListener(this::onNextClick);
    }

    private String phone() {
        // Step 0 uses the stored phone, so the editor hidden on that page is never read.
        return step() == 0 ? AppState.getPhone() : binding.phoneEdit.getSubmitText();
    }

    private void onCodeClick(View view) {
        if (!RegexUtil.isMobile(phone())) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        // The phone is checked before any request, and the SMS type sent depends on the step: "6"
        // for step 0 and "5" otherwise.
        api.sendSmsCode("86", phone(), step() == 0 ? "6" : "5", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.showToast("验证码已发送");
            }
        });
    }

    private void onNextClick(View view) {
        String smsCode = binding.codeEdit.getSubmitText();
        // Order matters: step 2 finishes before the code check, since its code row is hidden.
        if (step() == 2) {
            NavigationUtils.finishFlow();
        } else if (smsCode == null) {
            ToastUtil.showToast("请输入验证码");
        } else if (step() == 0) {
            // Kept on this page's instance for step 1 to read; nothing is sent to the server at
            // this step.
            code = smsCode;
            host().nextPage();
        } else {
            // The old code is the one stored by whichever fragment getItem(0) returns; it goes
            // with the new phone and the new code in one request.
            String oldCode = ((ModifyPhoneFragment) host().pagerAdapter.getItem(0)).code;
            new UpdatePhoneReq(oldCode, phone(), smsCode).executeAsync(new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    reloadUser();
                }
            });
        }
    }

    /** Keeps the user with the new phone, then shows it on the last step. */
    private void reloadUser() {
        // The user is saved before page 2's tip is set and the pager advances, so the last page
        // opens with the new number already in its text.
        new UserCurrReq().executeAsync(new ApiCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp user) {
                AppState.saveUser(user);
                ((ModifyPhoneFragment) host().pagerAdapter.getItem(2)).binding.tipText.setText("手机号已更换为 " + user.phone);
                host().nextPage();
            }
        });
    }
}
