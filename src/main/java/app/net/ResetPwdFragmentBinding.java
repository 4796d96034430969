/*
 * Holds the password, confirmation and submit views of the reset layout for ResetPwdFragment; the
 * public constructor gathers them by id and the private one casts each slot to its field before
 * bindRoot.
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
 * Binding of account_retrieve_pwd_reset_fragment.
 */
public class ResetPwdFragmentBinding extends PlainBinding {
    /**
     * Slots 1 to 3, one per view with an id, read back by index in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.passwordEdit, 1);
        sViewsWithIds.put(R.id.confirmEdit, 2);
        sViewsWithIds.put(R.id.submitButton, 3);
    }

    @NonNull
    public final TioEditText passwordEdit;
    @NonNull
    public final TioEditText confirmEdit;
    @NonNull
    public final TextView submitButton;

    public ResetPwdFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 4 slots: the highest index used, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ResetPwdFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.passwordEdit = (TioEditText) bindings[1];
        this.confirmEdit = (TioEditText) bindings[2];
        this.submitButton = (TextView) bindings[3];
        bindRoot(root);
    }
}
