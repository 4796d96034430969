/*
 * Holds the title bar and eight switches of the managers' rights layout, found once by id when the
 * binding is built. mapBindings fills an array of ten slots using the id-to-slot table. The
 * private constructor then casts slots 1 to 9 into the fields before binding the root. setActivity
 * stores the view that the layout refers to.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of set_limits_activity.
 */
public class SetLimitsActivityBinding extends PlainBinding {
    /**
     * Maps each view id to its slot in the bindings array; these numbers must match the indexes
     * the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.inviteSwitch, 2);
        sViewsWithIds.put(R.id.addFriendSwitch, 3);
        sViewsWithIds.put(R.id.chatSwitch, 4);
        sViewsWithIds.put(R.id.modifyInfoSwitch, 5);
        sViewsWithIds.put(R.id.pinSwitch, 6);
        sViewsWithIds.put(R.id.kickSwitch, 7);
        sViewsWithIds.put(R.id.muteSwitch, 8);
        sViewsWithIds.put(R.id.historySwitch, 9);
    }

    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final SwitchCompat inviteSwitch;
    @NonNull
    public final SwitchCompat addFriendSwitch;
    @NonNull
    public final SwitchCompat chatSwitch;
    @NonNull
    public final SwitchCompat modifyInfoSwitch;
    @NonNull
    public final SwitchCompat pinSwitch;
    @NonNull
    public final SwitchCompat kickSwitch;
    @NonNull
    public final SwitchCompat muteSwitch;
    @NonNull
    public final SwitchCompat historySwitch;
    @Nullable
    public SetLimitsView mActivity;

    public SetLimitsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array size; the fields use slots 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SetLimitsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must fit the view type at that id in the layout, or building the binding
        // throws.
        this.titleBar = (WtTitleBar) bindings[1];
        this.inviteSwitch = (SwitchCompat) bindings[2];
        this.addFriendSwitch = (SwitchCompat) bindings[3];
        this.chatSwitch = (SwitchCompat) bindings[4];
        this.modifyInfoSwitch = (SwitchCompat) bindings[5];
        this.pinSwitch = (SwitchCompat) bindings[6];
        this.kickSwitch = (SwitchCompat) bindings[7];
        this.muteSwitch = (SwitchCompat) bindings[8];
        this.historySwitch = (SwitchCompat) bindings[9];
        bindRoot(root);
    }

    public void setActivity(@Nullable SetLimitsView activity) {
        this.mActivity = activity;
    }
}
