/*
 * Exposes a swipe-refresh container and its RecyclerView. Only the list is found by id; the
 * container comes from slot 0 of the array that mapBindings returns.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbeto.social.R;

/**
 * Binding of activity_find_friend_list.
 */
public class ActivityFindFriendListBinding extends PlainBinding {
    /**
     * Only the list's id is mapped.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityFindFriendListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the refresh layout and 1 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityFindFriendListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 has no entry in sViewsWithIds; the cast expects it to hold a SwipeRefreshLayout.
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        bindRoot(root);
    }
}
