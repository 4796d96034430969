/*
 * Exposes the back icon, add label, refresh container and list of its layout as final fields cast
 * from the slots mapBindings fills. It also keeps a FixedMsgView set through setData.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbeto.session.R;

/**
 * Binding of activity_group_fixed_time_msg_list.
 */
public class ActivityGroupFixedTimeMsgListBinding extends PlainBinding {
    /**
     * Slots 1 to 4, in the order the fields are read below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvAdd, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Null until setData is called, and it may be set back to null.
     */
    @Nullable
    public FixedMsgView mData;

    public ActivityGroupFixedTimeMsgListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, so index 4 fits; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityGroupFixedTimeMsgListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivBack = (ImageView) bindings[1];
        this.tvAdd = (TextView) bindings[2];
        // Unlike in the friend-list binding, the refresh layout here has its own id and slot.
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        bindRoot(root);
    }

    public void setData(@Nullable FixedMsgView data) {
        // Only stores the value; no listener or view is updated.
        this.mData = data;
    }
}
