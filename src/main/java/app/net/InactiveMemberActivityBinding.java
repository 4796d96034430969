/*
 * Holds the views of the inactive-member screen: a row of three day filters, a pull-to-refresh
 * wrapper and its list, plus the screen object set through bind. A static table maps each view id
 * to a slot of the array that mapBindings fills from the root. The private constructor casts each
 * slot into its field, so the table and the casts must agree.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbeto.sweetdogim.R;

/**
 * Binding of inactive_member_activity.
 */
public class InactiveMemberActivityBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers start at 1; slot 0 is not read by this class.
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.tv_type1, 2);
        sViewsWithIds.put(R.id.tv_type2, 3);
        sViewsWithIds.put(R.id.tv_type3, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final TextView tvType1;
    @NonNull
    public final TextView tvType2;
    @NonNull
    public final TextView tvType3;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public InactiveUsersView mActivity;

    public InactiveMemberActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one more than the highest slot used (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private InactiveMemberActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must match the view type in the layout. For example, the view with id tv_type2
        // lands in slot 3 and must be a TextView.
        this.contentView = (LinearLayout) bindings[1];
        this.tvType1 = (TextView) bindings[2];
        this.tvType2 = (TextView) bindings[3];
        this.tvType3 = (TextView) bindings[4];
        this.refreshLayout = (SwipeRefreshLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        bindRoot(root);
    }

    public void bind(@Nullable InactiveUsersView activity) {
        this.mActivity = activity;
    }
}
