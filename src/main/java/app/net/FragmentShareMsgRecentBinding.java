/*
 * Binding for fragment_share_msg_recent that maps no child views and only ties itself to its root
 * view through bindRoot.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_share_msg_recent: no views mapped yet.
 */
public class FragmentShareMsgRecentBinding extends PlainBinding {
    public FragmentShareMsgRecentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
