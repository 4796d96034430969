/*
 * Binding for a layout of two image views, ivHead and ivPendant, found by id into slots 1 and 2 of
 * the mapped array; with no binding expressions it relies on PlainBinding for an empty rebind
 * cycle.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortanex.androidutils.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Binding of pendant_image_view.
 */
public class PendantImageViewBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.ivPendant, 2);
    }

    @NonNull
    public final TioImageView ivHead;
    @NonNull
    public final TioImageView ivPendant;

    public PendantImageViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 is one more than the highest slot in sViewsWithIds, and the private
        // constructor reads slots 1 and 2 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PendantImageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivHead = (TioImageView) bindings[1];
        this.ivPendant = (TioImageView) bindings[2];
        bindRoot(root);
    }
}
