/*
 * Holds typed references to the nine views of the group detail layout. Ids map to slots through
 * the static table, mapBindings fills the slot array from the root, and the private constructor
 * casts each slot into its field. A GroupDetailView can also be stored as data.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of group_detail_activity.
 */
public class GroupDetailActivityBinding extends PlainBinding {
    /**
     * Maps view ids to slots 1 to 9 of the mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvGroupNumber, 5);
        sViewsWithIds.put(R.id.tvIntro, 6);
        sViewsWithIds.put(R.id.tvAction, 7);
        sViewsWithIds.put(R.id.llResult, 8);
        sViewsWithIds.put(R.id.tvResult, 9);
    }

    @NonNull
    public final View statusBar;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TioImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvGroupNumber;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final LinearLayout llResult;
    @NonNull
    public final TextView tvResult;
    @Nullable
    public GroupDetailView mData;

    public GroupDetailActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots give indexes 1 to 9 for the mapped views; slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view type in the layout, or construction fails with a
     * ClassCastException.
     */
    private GroupDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.statusBar = (View) bindings[1];
        this.titleBar = (WtTitleBar) bindings[2];
        this.ivAvatar = (TioImageView) bindings[3];
        this.tvName = (TextView) bindings[4];
        this.tvGroupNumber = (TextView) bindings[5];
        this.tvIntro = (TextView) bindings[6];
        this.tvAction = (TextView) bindings[7];
        this.llResult = (LinearLayout) bindings[8];
        this.tvResult = (TextView) bindings[9];
        // The root is bound after every field has been set.
        bindRoot(root);
    }

    /**
     * Only stores the view; nothing here refreshes the bound views from it.
     */
    public void setData(@Nullable GroupDetailView data) {
        this.mData = data;
    }
}
