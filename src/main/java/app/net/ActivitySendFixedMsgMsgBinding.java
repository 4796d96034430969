/*
 * Exposes the title bar, content input and time text of its layout as final fields cast from the
 * slots mapBindings fills. It also keeps a FixedMsgView handed in through setData.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.session.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of activity_send_fixed_msg_msg.
 */
public class ActivitySendFixedMsgMsgBinding extends PlainBinding {
    /**
     * Slots 1 to 3, in the order the fields are read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
    }

    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvTime;
    /**
     * Null until setData is called; it is public, so other code reads it directly.
     */
    @Nullable
    public FixedMsgView mData;

    public ActivitySendFixedMsgMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, so index 3 fits; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySendFixedMsgMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleBar = (WtTitleBar) bindings[1];
        this.etContent = (EditText) bindings[2];
        this.tvTime = (TextView) bindings[3];
        bindRoot(root);
    }

    /**
     * Only stores the reference; no view or listener changes.
     */
    public void setData(@Nullable FixedMsgView data) {
        this.mData = data;
    }
}
