package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.session.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of activity_send_fixed_msg_msg.
 */
public class ActivitySendFixedMsgMsgBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etContent, 2);
    }

    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final EditText etContent;

    public ActivitySendFixedMsgMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySendFixedMsgMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleBar = (WtTitleBar) bindings[1];
        this.etContent = (EditText) bindings[2];
        bindRoot(root);
    }
}
