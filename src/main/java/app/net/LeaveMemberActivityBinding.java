/*
 * Holds the views of the left-member screen: two filter labels, a pull-to-refresh list and an
 * empty-state text, plus the screen object set through setActivity. A static table maps each view
 * id to a slot of the array that mapBindings fills from the root. The private constructor casts
 * those slots into its fields, so both must list the same ids.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbeto.sweetdogim.R;

/**
 * Binding of leave_member_activity.
 */
public class LeaveMemberActivityBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1; slot 0 is not read here.
        sViewsWithIds.put(R.id.sysmsg_all, 1);
        sViewsWithIds.put(R.id.sysmsg_group, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }

    @NonNull
    public final TextView sysmsgAll;
    @NonNull
    public final TextView sysmsgGroup;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;

    @Nullable
    public LeaveMemberView mActivity;

    public LeaveMemberActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, one more than the highest slot used (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LeaveMemberActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must fit the layout. For example, the view with id emptyView is slot 5 and
        // must be a TextView.
        this.sysmsgAll = (TextView) bindings[1];
        this.sysmsgGroup = (TextView) bindings[2];
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.emptyView = (TextView) bindings[5];
        bindRoot(root);
    }

    public void setActivity(@Nullable LeaveMemberView activity) {
        this.mActivity = activity;
    }
}
