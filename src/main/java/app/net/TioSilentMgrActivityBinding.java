/*
 * Gives typed access to the silent-management screen's search field, list and loading bar. They
 * are found by id through sViewsWithIds and cast into final fields before bindRoot is called.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;

/**
 * Binding of tio_silent_mgr_activity.
 */
public class TioSilentMgrActivityBinding extends PlainBinding {
    /**
     * Ids map to slots 1 to 3, and each cast below depends on this numbering.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
    }

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar loadingView;

    public TioSilentMgrActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A four-slot array covers slots 0 to 3; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TioSilentMgrActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // If the layout lacks one of these ids, its slot stays null and the @NonNull field holds
        // null.
        this.etSearch = (EditText) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.loadingView = (ProgressBar) bindings[3];
        bindRoot(root);
    }
}
