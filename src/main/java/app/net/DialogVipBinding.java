/*
 * Binding for dialog_vip: a title, a close button, a preview of avatar, bubble, nameplate and
 * nickname, two lists, and a confirm button. The public constructor has mapBindings fill a 12-slot
 * array from the id table, and the private one casts slots 1 to 11 into the fields. setDialog
 * connects the binding to a DecorSelectDialog.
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

import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.PendantImageView;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Binding of dialog_vip.
 */
public class DialogVipBinding extends PlainBinding {
    /**
     * Each id's number is its slot in the bindings array. Adding a view needs a new number here, a
     * larger array size in the public constructor, and a matching cast in the private one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.decorPanel, 3);
        sViewsWithIds.put(R.id.avatarView, 4);
        sViewsWithIds.put(R.id.bubbleView, 5);
        sViewsWithIds.put(R.id.brandPanel, 6);
        sViewsWithIds.put(R.id.nameplateView, 7);
        sViewsWithIds.put(R.id.nicknameText, 8);
        sViewsWithIds.put(R.id.brandList, 9);
        sViewsWithIds.put(R.id.decorList, 10);
        sViewsWithIds.put(R.id.confirmButton, 11);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final LinearLayout decorPanel;
    @NonNull
    public final PendantImageView avatarView;
    @NonNull
    public final TioImageView bubbleView;
    @NonNull
    public final LinearLayout brandPanel;
    @NonNull
    public final TioImageView nameplateView;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final RecyclerView brandList;
    @NonNull
    public final RecyclerView decorList;
    @NonNull
    public final TextView confirmButton;

    public DialogVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DialogVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The casts follow the id table's order; each type must match dialog_vip, or construction
        // throws a ClassCastException.
        this.titleText = (TextView) bindings[1];
        this.closeButton = (TextView) bindings[2];
        this.decorPanel = (LinearLayout) bindings[3];
        this.avatarView = (PendantImageView) bindings[4];
        this.bubbleView = (TioImageView) bindings[5];
        this.brandPanel = (LinearLayout) bindings[6];
        this.nameplateView = (TioImageView) bindings[7];
        this.nicknameText = (TextView) bindings[8];
        this.brandList = (RecyclerView) bindings[9];
        this.decorList = (RecyclerView) bindings[10];
        this.confirmButton = (TextView) bindings[11];
        bindRoot(root);
    }

    /**
     * Only the confirm button gets a listener here; the close button and both lists are left
     * untouched.
     */
    public void setDialog(DecorSelectDialog dialog) {
        confirmButton.setOnClickListener(dialog::onConfirmClick);
    }
}
