/*
 * Holds a search field and a list. The public constructor has mapBindings gather views by id into
 * an array using sViewsWithIds, and the private one casts those slots into final fields.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.session.R;

/**
 * Binding of activity_at.
 */
public class ActivityAtBinding extends PlainBinding {
    /**
     * Maps each view id to its slot index in the array that mapBindings fills; it is shared by all
     * instances.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.searchEdit, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityAtBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, so indexes 1 and 2 fit; slot 0 is never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityAtBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.searchEdit = (EditText) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        bindRoot(root);
    }
}
