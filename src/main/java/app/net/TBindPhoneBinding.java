/*
 * Holds the views of account_t_bind_phone_activity. The public constructor has mapBindings fill a
 * two-slot array from the root using sViewsWithIds. The private constructor then casts slot 1 to
 * fragmentContainer and calls bindRoot after the field is set.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;

/**
 * Binding of account_t_bind_phone_activity.
 */
public class TBindPhoneBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 1 must match the bindings[1] read in the private constructor; if the two disagree,
        // the field gets the wrong object.
        sViewsWithIds.put(R.id.fragmentContainer, 1);
    }

    @NonNull
    public final FrameLayout fragmentContainer;

    public TBindPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length, one past the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TBindPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The view with this id must be a FrameLayout or a subclass, or this cast throws a
        // ClassCastException.
        this.fragmentContainer = (FrameLayout) bindings[1];
        bindRoot(root);
    }
}
