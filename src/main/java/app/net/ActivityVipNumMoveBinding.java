/*
 * Gives typed access to the activity_vip_num_move layout's status bar, title bar and number list,
 * all found once when the binding is built.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.account.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of activity_vip_num_move.
 */
public class ActivityVipNumMoveBinding extends PlainBinding {
    /**
     * Table from layout view id to the array slot that the private constructor casts into its
     * field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.numberList, 3);
    }

    @NonNull
    public final View statusBar;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final RecyclerView numberList;

    public ActivityVipNumMoveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indexes 0 to 3; slot 0 is not read here, and a view whose type differs
        // from its field fails the cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityVipNumMoveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.statusBar = (View) bindings[1];
        this.titleBar = (WtTitleBar) bindings[2];
        this.numberList = (RecyclerView) bindings[3];
        bindRoot(root);
    }
}
