/*
 * Exposes a title bar and a RecyclerView by casting slots from the array mapBindings returns.
 * ActivityMassHairRecordBinding reuses this class unchanged through the public constructor.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of activity_common_refresh_list: a titled list (coupons, customer service).
 */
public class ActivityCommonRefreshListBinding extends PlainBinding {
    /**
     * Static and filled once, so subclasses share the same mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityCommonRefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 1 for the title bar, 2 for the list, and 0 unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * Private, so every binding, subclasses included, goes through the mapping in the public
     * constructor.
     */
    private ActivityCommonRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleBar = (WtTitleBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        bindRoot(root);
    }
}
