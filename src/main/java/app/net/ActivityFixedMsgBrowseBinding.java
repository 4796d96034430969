package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.session.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Binding of activity_fixed_msg_browse.
 */
public class ActivityFixedMsgBrowseBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivAvatar, 1);
    }

    @NonNull
    public final TioImageView ivAvatar;

    public ActivityFixedMsgBrowseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityFixedMsgBrowseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivAvatar = (TioImageView) bindings[1];
        bindRoot(root);
    }
}
