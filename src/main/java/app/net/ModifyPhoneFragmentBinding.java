/*
 * Binds the phone-change step layout. The static table gives the six views slots 1 to 6, the
 * public constructor gathers them into a 7-slot array, and the private one casts each slot to its
 * widget type before binding the root.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;
import com.nortanex.androidutils.widget.edittext.TioEditText;

/**
 * Binding of account_modify_phone_fragment.
 */
public class ModifyPhoneFragmentBinding extends PlainBinding {
    /**
     * Id to slot. Each index here must match the cast that reads it, or the wrong widget type
     * throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tipText, 1);
        sViewsWithIds.put(R.id.phoneEdit, 2);
        sViewsWithIds.put(R.id.codeRow, 3);
        sViewsWithIds.put(R.id.codeEdit, 4);
        sViewsWithIds.put(R.id.codeButton, 5);
        sViewsWithIds.put(R.id.nextButton, 6);
    }

    @NonNull
    public final TextView tipText;
    @NonNull
    public final TioEditText phoneEdit;
    @NonNull
    public final LinearLayout codeRow;
    @NonNull
    public final TioEditText codeEdit;
    @NonNull
    public final TextView codeButton;
    @NonNull
    public final TextView nextButton;

    public ModifyPhoneFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot, 6, so bindings[6] stays in bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ModifyPhoneFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tipText = (TextView) bindings[1];
        this.phoneEdit = (TioEditText) bindings[2];
        this.codeRow = (LinearLayout) bindings[3];
        this.codeEdit = (TioEditText) bindings[4];
        this.codeButton = (TextView) bindings[5];
        this.nextButton = (TextView) bindings[6];
        bindRoot(root);
    }
}
