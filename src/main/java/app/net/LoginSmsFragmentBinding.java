/*
 * Holds the SMS login screen's views: the phone and code edits, and the send-code and login
 * buttons. A static table maps each id to a slot of the array that mapBindings fills from the
 * root. The private constructor casts slots 1 to 4 into the fields, so the table, the casts and
 * the layout must agree.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;
import com.nortanex.androidutils.widget.edittext.TioEditText;

/**
 * Binding of account_login_sms_fragment.
 */
public class LoginSmsFragmentBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phoneEdit, 1);
        sViewsWithIds.put(R.id.codeEdit, 2);
        sViewsWithIds.put(R.id.codeButton, 3);
        sViewsWithIds.put(R.id.loginButton, 4);
    }

    @NonNull
    public final TioEditText phoneEdit;
    @NonNull
    public final TioEditText codeEdit;
    @NonNull
    public final TextView codeButton;
    @NonNull
    public final TextView loginButton;

    public LoginSmsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots for a highest used slot of 4; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LoginSmsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // For example, the view with id codeEdit is slot 2 and must be a TioEditText.
        this.phoneEdit = (TioEditText) bindings[1];
        this.codeEdit = (TioEditText) bindings[2];
        this.codeButton = (TextView) bindings[3];
        this.loginButton = (TextView) bindings[4];
        bindRoot(root);
    }
}
