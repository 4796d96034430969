/*
 * Holds the six views of the sign-up layout that RegisterFragment reads. The public constructor
 * collects the views by id into an array, and the private one casts each slot to its typed field,
 * then calls bindRoot once all fields are set.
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
 * Binding of account_register_fragment.
 */
public class RegisterFragmentBinding extends PlainBinding {
    /**
     * Maps each view id to its slot in the bindings array; slots run 1 to 6, matching the indexes
     * read in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phoneEdit, 1);
        sViewsWithIds.put(R.id.codeEdit, 2);
        sViewsWithIds.put(R.id.codeButton, 3);
        sViewsWithIds.put(R.id.nickEdit, 4);
        sViewsWithIds.put(R.id.passwordEdit, 5);
        sViewsWithIds.put(R.id.registerButton, 6);
    }

    @NonNull
    public final TioEditText phoneEdit;
    @NonNull
    public final TioEditText codeEdit;
    @NonNull
    public final TextView codeButton;
    @NonNull
    public final TioEditText nickEdit;
    @NonNull
    public final TioEditText passwordEdit;
    @NonNull
    public final TextView registerButton;

    public RegisterFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: one more than the highest slot used, 6, so index 0 is left unread
        // by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RegisterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.phoneEdit = (TioEditText) bindings[1];
        this.codeEdit = (TioEditText) bindings[2];
        this.codeButton = (TextView) bindings[3];
        this.nickEdit = (TioEditText) bindings[4];
        this.passwordEdit = (TioEditText) bindings[5];
        this.registerButton = (TextView) bindings[6];
        bindRoot(root);
    }
}
