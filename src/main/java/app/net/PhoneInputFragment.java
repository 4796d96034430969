/*
 * First step of password retrieval. The phone field is bound to the layout, checked with isMobile,
 * then given to the presenter along with this fragment as the step listener. The presenter calls
 * submitPhone, which moves the host activity on to the verify step. The presenter is created in
 * onActivityCreated and detached in onDestroyView.
 */
package app.net;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.dorbeto.account.R;
import com.dorbeto.account.feature.retrieve_pwd.RetrievePwdActivity;

public class PhoneInputFragment extends BaseBindingFragment<PhoneBinding> implements PhoneView, RetrieveStepListener {
    public PhonePresenter presenter;

    /**
     * The field starts as an empty string, so get returns null only if the binding sets null.
     */
    public final ObservableField<String> phone = new ObservableField<String>("");

    @Override
    public int getLayoutId() {
        return R.layout.account_retrieve_pwd_input_phone_fragment;
    }

    @Override
    public Boolean isStatusBarLight() {
        return true;
    }

    @Override
    public Integer getStatusBarColor() {
        // Full transparency, so the layout behind the status bar shows through.
        return Color.parseColor("#00000000");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding the fragment connects the phone field and onNextClick to the layout before the
        // presenter exists.
        binding.setFragment(this);
        presenter = new PhonePresenter(this);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onActivityCreated having already created the presenter.
        presenter.detachView();
    }

    public final void initData() {

    }


    public void onNextClick(View view) {
        // isValidClick filters out clicks that fail its check, for example repeated taps.
        if (!ViewClickUtils.isValidClick(view)) {
            return;
        }
        String phone = this.phone.get();
        if (phone == null) {
            return;
        }
        if (RegexUtil.isMobile(phone)) {
            presenter.verifyPhone(phone, this);
        } else {
            // The keyboard is hidden before the invalid-number message is shown.
            AppKeyboardUtils.hideSoftInput(getHostActivity());
            ToastUtil.showToastIfNotEmpty("请输入正确的手机号");
        }
    }

    @Override
    public void submitPhone() {
        // The phone text is read again at this point, after the presenter has verified it.
        getRetrievePwdActivity().showVerifyStep(phone.get());
    }

    public final RetrievePwdActivity getRetrievePwdActivity() {
        FragmentActivity activity = getActivity();
        // Returns null when the host is any other activity type.
        return activity instanceof RetrievePwdActivity ? (RetrievePwdActivity) activity : null;
    }
}
