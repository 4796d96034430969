/*
 * Binds a form layout to a BindPhoneFragment. The fragment's accountText, passwordText,
 * confirmText and codeText fields fill four edit texts, its locked flag and those texts decide
 * whether submitButton and submitText are enabled, and two click listeners forward taps to it.
 * Data flows both ways: text watchers push typed text into the fields, while field changes and
 * setViewModel set bits in dirtyFlags and request a rebind. executeBindings then consumes the bits
 * and refreshes only the views those bits touch. Every read and write of dirtyFlags is made while
 * synchronized on the binding.
 */
package app.net;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorbeto.account.R;

public class ContactFormBinding extends RetrieveInputBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // These ids fill slots 7 to 12 of the 13-entry bindings array; slots 0 to 6 hold the root,
        // the edit texts and the two submit views, as the constructor's casts show.
        viewIdMap.put(R.id.statusBar, 7);
        viewIdMap.put(R.id.titleBar, 8);
        viewIdMap.put(R.id.iv_logo, 9);
        viewIdMap.put(R.id.tv_logo, 10);
        viewIdMap.put(R.id.ll_code, 11);
        viewIdMap.put(R.id.tv_tip, 12);
    }

    /**
     * Slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Slot 6 of the bindings array.
     */
    @NonNull
    public final QMUIRoundButton submitButton;
    /**
     * Created lazily in executeBindings, then reused on every rebind and re-pointed at the current
     * view model.
     */
    public CancelClickListener cancelListener;
    public SubmitClickListener submitListener;
    /**
     * Inverse binding for accountEdit: copies its text into viewModel.accountText and does nothing
     * while the view model or that field is null. Once the field is registered, the set comes back
     * as local field 2 (bit 0x4), and the next pass writes the value into accountEdit.
     */
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(accountEdit);


            BindPhoneFragment viewModel = ContactFormBinding.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                androidx.databinding.ObservableField<java.lang.String> accountTextField = viewModel.accountText;

                boolean accountTextFieldJavaLangObjectNull = (accountTextField) != (null);
                if (accountTextFieldJavaLangObjectNull) {


                    accountTextField.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Same as firstTextListener, for passwordEdit and viewModel.passwordText, which is local field
     * 3 with bit 0x8.
     */
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(passwordEdit);


            BindPhoneFragment viewModel = ContactFormBinding.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                androidx.databinding.ObservableField<java.lang.String> passwordTextField = viewModel.passwordText;

                boolean passwordTextFieldJavaLangObjectNull = (passwordTextField) != (null);
                if (passwordTextFieldJavaLangObjectNull) {


                    passwordTextField.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern, for confirmEdit and viewModel.confirmText, which is local field 0 with bit
     * 0x1.
     */
    public InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(confirmEdit);


            BindPhoneFragment viewModel = ContactFormBinding.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                androidx.databinding.ObservableField<java.lang.String> confirmTextField = viewModel.confirmText;

                boolean confirmTextFieldJavaLangObjectNull = (confirmTextField) != (null);
                if (confirmTextFieldJavaLangObjectNull) {


                    confirmTextField.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern, for codeEdit and viewModel.codeText, which is local field 1 with bit 0x2.
     */
    public InverseBindingListener fourthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(codeEdit);


            BindPhoneFragment viewModel = ContactFormBinding.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                androidx.databinding.ObservableField<java.lang.String> codeTextField = viewModel.codeText;

                boolean codeTextFieldJavaLangObjectNull = (codeTextField) != (null);
                if (codeTextFieldJavaLangObjectNull) {


                    codeTextField.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Pending work as bits: 0x1 confirmText, 0x2 codeText, 0x4 accountText, 0x8 passwordText, 0x10
     * locked, 0x20 view model, 0x40 full rebind. Bits 0x80 to 0x1000 are only added to the local
     * copy inside executeBindings. The initial -1 is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ContactFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    public ContactFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is how many observable fields this binding can register: local ids 0 to 4, shared by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[2]
                , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[1]
                , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[4]
                , (com.nortanex.androidutils.widget.edittext.TioEditText) bindings[5]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[9]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[7]
                , (com.nortanex.androidutils.widget.titlebar.WtTitleBar) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
        );
        // Clears the view tags now that the views are held in fields.
        this.accountEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.confirmEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6];
        this.submitButton.setTag(null);
        this.submitText.setTag(null);
        // Stores this binding on the root view so it can be found from there later.
        setRootTag(root);
        // Sets 0x40, so the first executeBindings fills every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every view-updating mask in executeBindings includes 0x40,
            // so this one bit stands for everything.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including bits from field changes that have not been
            // bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id changes nothing and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((BindPhoneFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindPhoneFragment ViewModel) {
        // The new view model is stored before the bit is set, so the rebind reads this instance.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 appears in every update mask, so a new view model refreshes all views,
            // listeners and registrations.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 confirmText, 1 codeText, 2
        // accountText, 3 passwordText, 4 locked. A true result makes the binding request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangePhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeHintField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeFlagField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeNameField(androidx.databinding.ObservableField<java.lang.String> NameField, int fieldId) {
        // Only a whole-value change (BR._all), which ObservableField.set reports, marks
        // confirmText with 0x1; any other property id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, codeText, marks bit 0x2.
     */
    public final boolean onChangePhoneField(androidx.databinding.ObservableField<java.lang.String> PhoneField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, accountText, marks bit 0x4.
     */
    public final boolean onChangeTextField(androidx.databinding.ObservableField<java.lang.String> TextField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, passwordText, marks bit 0x8.
     */
    public final boolean onChangeHintField(androidx.databinding.ObservableField<java.lang.String> HintField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, locked, marks bit 0x10.
     */
    public final boolean onChangeFlagField(androidx.databinding.ObservableField<java.lang.Boolean> FlagField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means changes that arrive during this
        // pass set fresh bits for another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works against one view model.
        BindPhoneFragment viewModel = this.viewModel;
        CancelClickListener buttonListener;
        SubmitClickListener textListener;
        ObservableField<String> confirmTextField;
        String codeValue;
        ObservableField<String> accountTextField;
        String accountValue;
        String passwordValue;
        boolean passwordNotEmpty;
        String confirmValue;
        // 0x7f covers all seven stored bits; when none is set, the else branch only clears the
        // locals.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Listeners are rebuilt only for a new view model or a full rebind. With a null view
            // model both stay null, which removes the click listeners further down.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                CancelClickListener cancelListener = this.cancelListener;
                if (cancelListener == null) {
                    cancelListener = new CancelClickListener();
                    this.cancelListener = cancelListener;
                }
                // setValue points the reused listener at the view model and returns the same
                // listener.
                buttonListener = cancelListener.setValue(viewModel);
                SubmitClickListener submitListener = this.submitListener;
                if (submitListener == null) {
                    submitListener = new SubmitClickListener();
                    this.submitListener = submitListener;
                }
                textListener = submitListener.setValue(viewModel);
            } else {
                buttonListener = null;
                textListener = null;
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                if (viewModel != null) {
                    confirmTextField = viewModel.confirmText;
                } else {
                    confirmTextField = null;
                }
                // Registering under local id 0 moves observation to this view model's field, so a
                // replaced view model's field is no longer watched.
                updateRegistration(0, confirmTextField);
                if (confirmTextField != null) {
                    confirmValue = confirmTextField.get();
                } else {
                    confirmValue = null;
                }
            } else {
                confirmTextField = null;
                confirmValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableField<String> codeTextField;
                if (viewModel != null) {
                    codeTextField = viewModel.codeText;
                } else {
                    codeTextField = null;
                }
                updateRegistration(1, codeTextField);
                if (codeTextField != null) {
                    codeValue = codeTextField.get();
                } else {
                    codeValue = null;
                }
            } else {
                codeValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                if (viewModel != null) {
                    accountTextField = viewModel.accountText;
                } else {
                    accountTextField = null;
                }
                updateRegistration(2, accountTextField);
                if (accountTextField != null) {
                    accountValue = accountTextField.get();
                } else {
                    accountValue = null;
                }
            } else {
                accountTextField = null;
                accountValue = null;
            }
            // passwordText is read under a wider mask (0x7d) than its own view needs, because
            // passwordNotEmpty feeds both enable rules.
            if ((dirtyFlags & 0x7dL) != 0L) {
                ObservableField<String> passwordTextField;
                if (viewModel != null) {
                    passwordTextField = viewModel.passwordText;
                } else {
                    passwordTextField = null;
                }
                updateRegistration(3, passwordTextField);
                if (passwordTextField != null) {
                    passwordValue = passwordTextField.get();
                } else {
                    passwordValue = null;
                }
                passwordNotEmpty = !TextUtils.isEmpty(passwordValue);
                // Second-stage bits: a non-empty password adds 0x100 so that locked is read for
                // submitText, and 0x1000 so that accountText is read for submitButton; an empty
                // password adds 0x80 or 0x800 instead.
                if ((dirtyFlags & 0x78L) != 0L) {
                    if (passwordNotEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6dL) != 0L) {
                    if (passwordNotEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                passwordValue = null;
                passwordNotEmpty = false;
            }
        } else {
            buttonListener = null;
            textListener = null;
            passwordValue = null;
            confirmTextField = null;
            codeValue = null;
            accountTextField = null;
            accountValue = null;
            passwordNotEmpty = false;
            confirmValue = null;
        }
        boolean accountNotEmpty;
        // Reads accountText again because the block above leaves it null unless 0x4, 0x20 or 0x40
        // was set. For example, a password-only change (0x8) still needs the account value to
        // decide the button.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                accountTextField = viewModel.accountText;
            }
            updateRegistration(2, accountTextField);
            if (accountTextField != null) {
                accountValue = accountTextField.get();
            }
            accountNotEmpty = !TextUtils.isEmpty(accountValue);
        } else {
            accountNotEmpty = false;
        }
        boolean textEnabled;
        if ((dirtyFlags & 0x100L) != 0L) {
            ObservableField<Boolean> lockedField;
            if (viewModel != null) {
                lockedField = viewModel.locked;
            } else {
                lockedField = null;
            }
            updateRegistration(4, lockedField);
            // safeUnbox turns a null locked value into false, so a missing flag leaves submitText
            // enabled.
            textEnabled = !ViewDataBinding.safeUnbox(lockedField != null ? lockedField.get() : null);
        } else {
            textEnabled = false;
        }
        // Result: submitText is enabled when the password is non-empty and locked is not true.
        // Password "abc" with locked false gives true; an empty password gives false.
        if ((dirtyFlags & 0x78L) == 0L || !passwordNotEmpty) {
            textEnabled = false;
        }
        // Chains the button rule: the account only counts when the password is non-empty, and a
        // non-empty account adds 0x400 to go on to confirmText.
        long buttonFlags = dirtyFlags & 0x6dL;
        if (buttonFlags != 0L) {
            if (!passwordNotEmpty) {
                accountNotEmpty = false;
            }
            if (buttonFlags != 0L) {
                if (accountNotEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            accountNotEmpty = false;
        }
        boolean confirmNotEmpty;
        // Reads confirmText again for the same reason as accountText: bit 0x1 may be unset when
        // only the password or the account changed.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (viewModel != null) {
                confirmTextField = viewModel.confirmText;
            }
            updateRegistration(0, confirmTextField);
            if (confirmTextField != null) {
                confirmValue = confirmTextField.get();
            }
            confirmNotEmpty = !TextUtils.isEmpty(confirmValue);
        } else {
            confirmNotEmpty = false;
        }
        long enabledFlags = dirtyFlags & 0x6dL;
        // Parsed as (mask set and accountNotEmpty) ? confirmNotEmpty : false, so submitButton
        // needs password, account and confirm all non-empty; codeText plays no part in it.
        boolean buttonEnabled = enabledFlags != 0L && accountNotEmpty ? confirmNotEmpty : false;
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.accountEdit, accountValue);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Runs only on a full rebind, which comes from the constructor or invalidateAll; the
            // null arguments attach no before-change or on-change callbacks.
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmEdit, null, null, null, thirdTextListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, fourthTextListener);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordEdit, passwordValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmEdit, confirmValue);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.codeEdit, codeValue);
        }
        // 0x6d leaves out the added second-stage bits, so this fires only when an input of the
        // button rule changed.
        if (enabledFlags != 0L) {
            this.submitButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // submitButton gets CancelClickListener, which calls onSubmitButtonClick; submitText
            // gets SubmitClickListener, which calls onSubmitTextClick.
            this.submitButton.setOnClickListener(buttonListener);
            this.submitText.setOnClickListener(textListener);
        }
        if ((dirtyFlags & 0x78L) != 0L) {
            this.submitText.setEnabled(textEnabled);
        }
    }

    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        /**
         * The view model that receives the click. A listener is only attached after setValue was
         * given a non-null view model, so onClick finds it set.
         */
        public BindPhoneFragment value;

        public SubmitClickListener setValue(BindPhoneFragment value) {
            this.value = value;
            // A null view model yields a null listener, which clears the click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitTextClick(arg0);
        }
    }

    /**
     * Forwards clicks to onSubmitButtonClick and handles a null view model the same way
     * SubmitClickListener does.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        public BindPhoneFragment value;

        public CancelClickListener setValue(BindPhoneFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitButtonClick(arg0);
        }
    }
}
