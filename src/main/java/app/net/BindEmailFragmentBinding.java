/*
 * Looks up the email box and the two buttons once, at construction, and keeps them as fields.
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
 * Binding of account_bind_email_fragment.
 */
public class BindEmailFragmentBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id gets a slot in the array mapBindings fills, and the private constructor
        // reads the same slots.
        sViewsWithIds.put(R.id.emailEdit, 1);
        sViewsWithIds.put(R.id.bindButton, 2);
        sViewsWithIds.put(R.id.skipButton, 3);
    }

    @NonNull
    public final TioEditText emailEdit;
    @NonNull
    public final TextView bindButton;
    @NonNull
    public final TextView skipButton;

    public BindEmailFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are needed so that index 3, the highest in the map, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BindEmailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // A view of another class under that id would throw ClassCastException here.
        this.emailEdit = (TioEditText) bindings[1];
        this.bindButton = (TextView) bindings[2];
        this.skipButton = (TextView) bindings[3];
        bindRoot(root);
    }
}
