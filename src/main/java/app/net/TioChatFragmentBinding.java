/*
 * Holds the single recyclerView of tio_chat_fragment. The public constructor has mapBindings fill
 * a two-slot array using sViewsWithIds. The private constructor casts slot 1 into the field and
 * then calls bindRoot.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.session.R;

/**
 * Binding of tio_chat_fragment.
 */
public class TioChatFragmentBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 must match the bindings[1] read below, or the field gets another object.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;

    public TioChatFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length, one past the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TioChatFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The view with this id must be a RecyclerView or a subclass, or a ClassCastException is
        // thrown.
        this.recyclerView = (RecyclerView) bindings[1];
        bindRoot(root);
    }
}
