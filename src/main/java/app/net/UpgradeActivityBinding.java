/*
 * Gives typed access to the upgrade screen's avatar, name, state text, upgrade button and loading
 * bar. These are gathered by id into slots 1 to 5 and cast into final fields before bindRoot. The
 * binding also holds an optional IUpgradeGroupView set through setActivity.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Binding of upgrade_activity.
 */
public class UpgradeActivityBinding extends PlainBinding {
    /**
     * Each slot number must agree with the cast at the same index below; btnUpgrade, for example,
     * is read from slot 4 as a TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvState, 3);
        sViewsWithIds.put(R.id.btnUpgrade, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
    }

    @NonNull
    public final TioImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView btnUpgrade;
    @NonNull
    public final ProgressBar loadingView;

    @Nullable
    public IUpgradeGroupView mActivity;

    public UpgradeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5; index 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UpgradeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivAvatar = (TioImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvState = (TextView) bindings[3];
        this.btnUpgrade = (TextView) bindings[4];
        this.loadingView = (ProgressBar) bindings[5];
        bindRoot(root);
    }

    public void setActivity(@Nullable IUpgradeGroupView activity) {
        // Only stores the reference; null is allowed and clears it.
        this.mActivity = activity;
    }
}
