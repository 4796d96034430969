/*
 * Holds the views of tio_group_mgr_activity. There is a content container, four LinearLayout rows
 * each paired with a SwitchCompat (friend, forbidden-all, join mode and invite), and two rows each
 * paired with a count text: llAdministrator with tvManagerCount and llSilentMgr with
 * tvForbiddenCount. The public constructor has mapBindings fill a fourteen-slot array from the
 * root using sViewsWithIds. The private constructor casts slots 1 to 13 into the fields in table
 * order, then calls bindRoot.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.sweetdogim.R;

/**
 * Binding of tio_group_mgr_activity.
 */
public class TioGroupMgrActivityBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each row sits just before its switch or count text in this table, and the private
        // constructor reads the slots in the same order.
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.llFriend, 2);
        sViewsWithIds.put(R.id.switchFriend, 3);
        sViewsWithIds.put(R.id.llForbiddenAll, 4);
        sViewsWithIds.put(R.id.switchForbiddenAll, 5);
        sViewsWithIds.put(R.id.llJoinMode, 6);
        sViewsWithIds.put(R.id.switchJoinMode, 7);
        sViewsWithIds.put(R.id.llInvite, 8);
        sViewsWithIds.put(R.id.switchInvite, 9);
        sViewsWithIds.put(R.id.llAdministrator, 10);
        sViewsWithIds.put(R.id.tvManagerCount, 11);
        sViewsWithIds.put(R.id.llSilentMgr, 12);
        // 13 is the highest index, which is why the array size passed to mapBindings is 14.
        sViewsWithIds.put(R.id.tvForbiddenCount, 13);
    }

    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llFriend;
    @NonNull
    public final SwitchCompat switchFriend;
    @NonNull
    public final LinearLayout llForbiddenAll;
    @NonNull
    public final SwitchCompat switchForbiddenAll;
    @NonNull
    public final LinearLayout llJoinMode;
    @NonNull
    public final SwitchCompat switchJoinMode;
    @NonNull
    public final LinearLayout llInvite;
    @NonNull
    public final SwitchCompat switchInvite;
    @NonNull
    public final LinearLayout llAdministrator;
    @NonNull
    public final TextView tvManagerCount;
    @NonNull
    public final LinearLayout llSilentMgr;
    @NonNull
    public final TextView tvForbiddenCount;

    public TioGroupMgrActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must stay one past the highest index in sViewsWithIds, or reading bindings[13] fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private TioGroupMgrActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // All the l-prefixed rows, including llContent, are cast to LinearLayout, so the layout
        // must use LinearLayouts for them.
        this.llContent = (LinearLayout) bindings[1];
        this.llFriend = (LinearLayout) bindings[2];
        // The four switches must be SwitchCompat in the layout; a plain Switch or another widget
        // throws a ClassCastException here.
        this.switchFriend = (SwitchCompat) bindings[3];
        this.llForbiddenAll = (LinearLayout) bindings[4];
        this.switchForbiddenAll = (SwitchCompat) bindings[5];
        this.llJoinMode = (LinearLayout) bindings[6];
        this.switchJoinMode = (SwitchCompat) bindings[7];
        this.llInvite = (LinearLayout) bindings[8];
        this.switchInvite = (SwitchCompat) bindings[9];
        this.llAdministrator = (LinearLayout) bindings[10];
        // tvManagerCount and tvForbiddenCount are TextViews that sit next to their rows, not
        // inside the row fields.
        this.tvManagerCount = (TextView) bindings[11];
        this.llSilentMgr = (LinearLayout) bindings[12];
        this.tvForbiddenCount = (TextView) bindings[13];
        bindRoot(root);
    }
}
