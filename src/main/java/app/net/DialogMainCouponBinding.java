/*
 * Binding for dialog_main_coupon. The public constructor lets mapBindings fill an array from the
 * id table, and the private one casts the coupon list and the close button out of that array
 * before bindRoot.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;

/**
 * Binding of dialog_main_coupon.
 */
public class DialogMainCouponBinding extends PlainBinding {
    /**
     * Each view id maps to its slot in the array that mapBindings fills; slots 1 and 2 are used,
     * so the array is sized 3 below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.couponList, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
    }

    @NonNull
    public final RecyclerView couponList;
    @NonNull
    public final TextView closeButton;

    public DialogMainCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogMainCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.couponList = (RecyclerView) bindings[1];
        // Each cast must match the view's type in the layout, or construction throws a
        // ClassCastException.
        this.closeButton = (TextView) bindings[2];
        bindRoot(root);
    }
}
