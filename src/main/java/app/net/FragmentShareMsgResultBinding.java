/*
 * Binding for fragment_share_msg_result that holds no child view fields and only ties itself to
 * its root view through bindRoot.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_share_msg_result: no views mapped yet.
 */
public class FragmentShareMsgResultBinding extends PlainBinding {
    public FragmentShareMsgResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
