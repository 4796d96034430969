/*
 * Holds the ten views of tio_myself_info_fragment: avatar, nick, imNo, address, the entry-type row
 * and its text, the sign label and text, a divider, and btnSendMsg. The public constructor has
 * mapBindings fill an eleven-slot array from the root using sViewsWithIds. The private constructor
 * casts slots 1 to 10 into the fields in table order, then calls bindRoot.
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

/**
 * Binding of tio_myself_info_fragment.
 */
public class TioMyselfInfoFragmentBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index is the slot the private constructor reads for the field of the same id.
        // Adding a view needs a new index, a cast line, and a larger array size.
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvNick, 2);
        sViewsWithIds.put(R.id.tvImNo, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.layoutEntryType, 5);
        sViewsWithIds.put(R.id.tvEntryType, 6);
        sViewsWithIds.put(R.id.tvSignLabel, 7);
        sViewsWithIds.put(R.id.tvSign, 8);
        sViewsWithIds.put(R.id.divider, 9);
        // 10 is the highest index, so the array passed to mapBindings has 11 slots.
        sViewsWithIds.put(R.id.btnSendMsg, 10);
    }

    @NonNull
    public final TioImageView ivAvatar;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvImNo;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final LinearLayout layoutEntryType;
    @NonNull
    public final TextView tvEntryType;
    @NonNull
    public final TextView tvSignLabel;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView btnSendMsg;

    public TioMyselfInfoFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must stay one past the highest index, or reading bindings[10] fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TioMyselfInfoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // ivAvatar must be a TioImageView in the layout, or this cast throws.
        this.ivAvatar = (TioImageView) bindings[1];
        this.tvNick = (TextView) bindings[2];
        this.tvImNo = (TextView) bindings[3];
        this.tvAddress = (TextView) bindings[4];
        // layoutEntryType is cast to LinearLayout, so that view must be a LinearLayout in the
        // layout.
        this.layoutEntryType = (LinearLayout) bindings[5];
        this.tvEntryType = (TextView) bindings[6];
        this.tvSignLabel = (TextView) bindings[7];
        this.tvSign = (TextView) bindings[8];
        // divider is read as a plain View, so any view type in the layout passes this cast.
        this.divider = (View) bindings[9];
        // btnSendMsg is a TextView in this binding, not a Button field, so the layout's view must
        // be a TextView or a subclass.
        this.btnSendMsg = (TextView) bindings[10];
        bindRoot(root);
    }
}
