/*
 * Exposes the root layout, title bar, QR card, avatar, nickname, QR image, tip and save button of
 * its layout as final fields cast from the slots that mapBindings fills.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.qrcode.R;

/**
 * Binding of activity_qrcode_my.
 */
public class ActivityQrcodeMyBinding extends PlainBinding {
    /**
     * Seven ids take slots 1 to 7; the root has no entry and is read from slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.qrcodeCard, 2);
        sViewsWithIds.put(R.id.avatarView, 3);
        sViewsWithIds.put(R.id.tvNick, 4);
        sViewsWithIds.put(R.id.ivQrcode, 5);
        sViewsWithIds.put(R.id.tvTip, 6);
        sViewsWithIds.put(R.id.saveButton, 7);
    }

    /**
     * Uses the same slot-0 pattern as the decoder binding's rootView.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final WtTitleBar titleBar;
    /**
     * A LinearLayout container of its own, separate from the root.
     */
    @NonNull
    public final LinearLayout qrcodeCard;
    @NonNull
    public final TioImageView avatarView;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView saveButton;

    public ActivityQrcodeMyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, so index 7 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityQrcodeMyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 has no mapped id; the cast expects a LinearLayout there.
        this.rootView = (LinearLayout) bindings[0];
        this.titleBar = (WtTitleBar) bindings[1];
        this.qrcodeCard = (LinearLayout) bindings[2];
        this.avatarView = (TioImageView) bindings[3];
        this.tvNick = (TextView) bindings[4];
        this.ivQrcode = (ImageView) bindings[5];
        this.tvTip = (TextView) bindings[6];
        // Nothing here sets a listener on the save button; only the view is exposed.
        this.saveButton = (TextView) bindings[7];
        bindRoot(root);
    }
}
