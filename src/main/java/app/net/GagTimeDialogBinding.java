/*
 * Holds typed references to the two views of the mute-duration layout. The static table maps each
 * view id to a slot, mapBindings fills an array of slots from the inflated root, and the private
 * constructor casts each slot into its field.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.session.R;

/**
 * Binding of gag_time_dialog.
 */
public class GagTimeDialogBinding extends PlainBinding {
    /**
     * Maps each layout view id to its index in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rgTime, 1);
        sViewsWithIds.put(R.id.tvConfirm, 2);
    }

    @NonNull
    public final RadioGroup rgTime;
    @NonNull
    public final TextView tvConfirm;

    public GagTimeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: indexes 1 and 2 come from sViewsWithIds, and index 0 is never
        // read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GagTimeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rgTime = (RadioGroup) bindings[1];
        this.tvConfirm = (TextView) bindings[2];
        // Binds the root only after both fields are assigned.
        bindRoot(root);
    }
}
