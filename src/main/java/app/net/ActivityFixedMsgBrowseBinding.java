/*
 * Exposes the avatar, time and content views of its layout as final fields via mapBindings, and
 * keeps a BaseActivity handed in through setData.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.session.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Binding of activity_fixed_msg_browse.
 */
public class ActivityFixedMsgBrowseBinding extends PlainBinding {
    /**
     * Avatar, time and content take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
    }

    @NonNull
    public final TioImageView ivAvatar;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvContent;
    /**
     * Null until setData is called; it is public, so outside code reads it directly.
     */
    @Nullable
    public BaseActivity mData;

    public ActivityFixedMsgBrowseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, so index 3 fits; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityFixedMsgBrowseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivAvatar = (TioImageView) bindings[1];
        this.tvTime = (TextView) bindings[2];
        this.tvContent = (TextView) bindings[3];
        bindRoot(root);
    }

    /**
     * Only stores the reference; no view is touched, and null is accepted.
     */
    public void setData(@Nullable BaseActivity data) {
        this.mData = data;
    }
}
