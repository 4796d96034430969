/*
 * Holds the thirteen views of tio_curr_info_activity: the title bar, the avatar, and the rows and
 * texts for nick, imNo, sex, sign, region, real name and more. The public constructor has
 * mapBindings fill a fourteen-slot array from the root using sViewsWithIds. The private
 * constructor casts slots 1 to 13 into the fields in table order, then calls bindRoot once all are
 * set.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of tio_curr_info_activity.
 */
public class TioCurrInfoActivityBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index is the slot read into the field of the same id below. Adding a view means a
        // new index here, a new cast line, and a larger array size.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.rlNick, 3);
        sViewsWithIds.put(R.id.tvNick, 4);
        sViewsWithIds.put(R.id.tvImNo, 5);
        sViewsWithIds.put(R.id.rlSex, 6);
        sViewsWithIds.put(R.id.tvSex, 7);
        sViewsWithIds.put(R.id.rlSign, 8);
        sViewsWithIds.put(R.id.tvSign, 9);
        sViewsWithIds.put(R.id.tvRegion, 10);
        sViewsWithIds.put(R.id.rlRealName, 11);
        sViewsWithIds.put(R.id.tvRealName, 12);
        // 13 is the highest index, so the array passed to mapBindings has 14 slots; slot 0 is
        // never read.
        sViewsWithIds.put(R.id.rlMore, 13);
    }

    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TioImageView ivAvatar;
    @NonNull
    public final LinearLayout rlNick;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvImNo;
    @NonNull
    public final LinearLayout rlSex;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final LinearLayout rlSign;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvRegion;
    @NonNull
    public final LinearLayout rlRealName;
    @NonNull
    public final TextView tvRealName;
    @NonNull
    public final LinearLayout rlMore;

    public TioCurrInfoActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must stay one past the highest index in sViewsWithIds, or reading bindings[13] fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private TioCurrInfoActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // titleBar must be a WtTitleBar and ivAvatar a TioImageView in the layout, or these casts
        // throw.
        this.titleBar = (WtTitleBar) bindings[1];
        this.ivAvatar = (TioImageView) bindings[2];
        // rlNick, rlSex, rlSign, rlRealName and rlMore are cast to LinearLayout, so those views in
        // the layout must be LinearLayouts.
        this.rlNick = (LinearLayout) bindings[3];
        this.tvNick = (TextView) bindings[4];
        this.tvImNo = (TextView) bindings[5];
        this.rlSex = (LinearLayout) bindings[6];
        this.tvSex = (TextView) bindings[7];
        this.rlSign = (LinearLayout) bindings[8];
        this.tvSign = (TextView) bindings[9];
        // tvRegion has no row container in this binding; only its text view is mapped.
        this.tvRegion = (TextView) bindings[10];
        this.rlRealName = (LinearLayout) bindings[11];
        this.tvRealName = (TextView) bindings[12];
        this.rlMore = (LinearLayout) bindings[13];
        bindRoot(root);
    }
}
