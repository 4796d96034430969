/*
 * Exposes the title bar, avatar, name and QR image views as final fields, taken by slot from the
 * array that mapBindings builds with sViewsWithIds.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.qrcode.R;

/**
 * Binding of activity_qrcode_group.
 */
public class ActivityQrcodeGroupBinding extends PlainBinding {
    /**
     * The ids map to slots 1 to 4, in field order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.ivQrcode, 4);
    }

    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TioImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    /**
     * A plain ImageView, unlike the avatar, which is a TioImageView.
     */
    @NonNull
    public final ImageView ivQrcode;

    public ActivityQrcodeGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, so index 4 fits; unlike in the decoder binding, slot 0 is not read as a root
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityQrcodeGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The slot order must match the mapping above, or these casts fail.
        this.titleBar = (WtTitleBar) bindings[1];
        this.ivAvatar = (TioImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.ivQrcode = (ImageView) bindings[4];
        bindRoot(root);
    }
}
