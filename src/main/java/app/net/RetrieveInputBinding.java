/*
 * Data-binding base class for the retrieve-password input layout. It keeps typed references to
 * seven of the views passed to its constructor, and subclasses implement setViewModel for the
 * bindable viewModel field.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public abstract class RetrieveInputBinding extends ViewDataBinding {
    
    @NonNull
    public final TioEditText accountEdit;
    
    @NonNull
    public final TioEditText passwordEdit;
    
    @NonNull
    public final TioEditText confirmEdit;
    
    @NonNull
    public final TioEditText codeEdit;
    
    @NonNull
    public final FrameLayout container;
    
    @NonNull
    public final WtTitleBar titleBar;
    
    @NonNull
    public final TextView submitText;

    /**
     * The logo image, the root layout, the account label and the version text are accepted but not
     * stored.
     */
    public RetrieveInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TioEditText accountEdit
        , TioEditText passwordEdit
        , TioEditText confirmEdit
        , TioEditText codeEdit
        , ImageFilterView loginLogoImage
        , RelativeLayout root
        , FrameLayout container
        , WtTitleBar titleBar
        , TextView tvAccountText
        , TextView submitText
        , TextView versionText) {
        // Passes the binding component, the root view and the count of observed local fields to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
        this.codeEdit = codeEdit;
        this.container = container;
        this.titleBar = titleBar;
        this.submitText = submitText;
    }

    /**
     * Implemented by the subclass, which is expected to store the value in viewModel.
     */
    public abstract void setViewModel(@Nullable BindPhoneFragment viewModel);

    /**
     * The view model is typed as BindPhoneFragment, whose members the layout expressions bind to.
     */
    @Bindable
    public BindPhoneFragment viewModel;
}
