/*
 * View binding for a header with one text view: the constructor maps the layout's tagged views
 * into an array and takes tvCenter from it.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.session.R;

/**
 * Binding of header_num_count.
 */
public class HeaderNumCountBinding extends PlainBinding {
    /**
     * Maps tvCenter's id to slot 1 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvCenter, 1);
    }

    @NonNull
    public final TextView tvCenter;

    public HeaderNumCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots, so index 1 exists for tvCenter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HeaderNumCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvCenter = (TextView) bindings[1];
        bindRoot(root);
    }
}
