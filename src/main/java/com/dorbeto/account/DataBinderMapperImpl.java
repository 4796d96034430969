/*
 * Turns a layout id into its binding object for the account module. Each case builds the binding
 * class for one layout, and any other id gives null so that other mappers in the app can claim it.
 */
package com.dorbeto.account;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.net.BindEmailFragmentBinding;
import app.net.ContactFormBinding;
import app.net.EditTextLayoutBindingImpl;
import app.net.LoginSmsFragmentBinding;
import app.net.ModifyPhoneBinding;
import app.net.ModifyPhoneFragmentBinding;
import app.net.NumLockPanelBinding;
import app.net.PhoneBinding;
import app.net.RegisterBinding;
import app.net.RegisterFragmentBinding;
import app.net.ResetPwdFragmentBinding;
import app.net.SmsLoginBinding;
import app.net.TBindPhoneBinding;

/**
 * Data binding mapper of the account module's own layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Binding class names don't follow the layout names (the code input page gets
        // EditTextLayoutBindingImpl, the bind phone fragment gets ContactFormBinding), so this
        // switch is the only place that ties them together. A new layout needs a new case here.
        switch (layoutId) {
            case R.layout.account_sms_login_activity:
                return new SmsLoginBinding(component, view);
            case R.layout.account_login_sms_fragment:
                return new LoginSmsFragmentBinding(component, view);
            case R.layout.account_register_fragment:
                return new RegisterFragmentBinding(component, view);
            case R.layout.account_bind_email_fragment:
                return new BindEmailFragmentBinding(component, view);
            case R.layout.account_retrieve_pwd_input_phone_fragment:
                return new PhoneBinding(component, view);
            case R.layout.account_retrieve_pwd_input_code_fragment:
                return new EditTextLayoutBindingImpl(component, view);
            case R.layout.account_retrieve_pwd_reset_fragment:
                return new ResetPwdFragmentBinding(component, view);
            case R.layout.num_lock_panel_activity:
                return new NumLockPanelBinding(component, view);
            case R.layout.account_t_bind_phone_activity:
                return new TBindPhoneBinding(component, view);
            case R.layout.account_bind_phone_fragment:
                return new ContactFormBinding(component, view);
            case R.layout.account_modify_activity:
                return new ModifyPhoneBinding(component, view);
            case R.layout.account_modify_phone_fragment:
                return new ModifyPhoneFragmentBinding(component, view);
            // This id comes from the app module's R, not the account module's, so the register
            // screen's binding is also resolved here.
            case com.dorbeto.sweetdogim.R.layout.app_activity_register:
                return new RegisterBinding(component, view);
            // Null means the id is not handled here; DataBinderMapper callers treat it as a miss
            // rather than an error.
            default:
                return null;
        }
    }
}
