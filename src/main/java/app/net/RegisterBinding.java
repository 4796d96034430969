/*
 * Binding for the registration screen that finds its input fields, agreement controls and buttons
 * by id into the slots of a mapped array. It holds no variables or expressions, so PlainBinding
 * runs an empty rebind cycle.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of app_activity_register.
 */
public class RegisterBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot of the array mapBindings fills; the private constructor reads and
        // casts the same slots, so a change here needs the matching change there.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etNickname, 2);
        sViewsWithIds.put(R.id.etUsername, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.llAgree, 5);
        sViewsWithIds.put(R.id.cbAgree, 6);
        sViewsWithIds.put(R.id.tvUserAgreement, 7);
        sViewsWithIds.put(R.id.tvPrivacy, 8);
        sViewsWithIds.put(R.id.tvRegister, 9);
        sViewsWithIds.put(R.id.tvLogin, 10);
    }

    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TioEditText etNickname;
    @NonNull
    public final TioEditText etUsername;
    @NonNull
    public final TioEditText etPassword;
    @NonNull
    public final LinearLayout llAgree;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final TextView tvUserAgreement;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvLogin;

    public RegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot, 10; the size must stay above every slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleBar = (WtTitleBar) bindings[1];
        this.etNickname = (TioEditText) bindings[2];
        this.etUsername = (TioEditText) bindings[3];
        this.etPassword = (TioEditText) bindings[4];
        this.llAgree = (LinearLayout) bindings[5];
        this.cbAgree = (CheckBox) bindings[6];
        this.tvUserAgreement = (TextView) bindings[7];
        this.tvPrivacy = (TextView) bindings[8];
        this.tvRegister = (TextView) bindings[9];
        this.tvLogin = (TextView) bindings[10];
        // Ends construction by tagging the root with this binding and scheduling the first, empty,
        // pass.
        bindRoot(root);
    }
}
