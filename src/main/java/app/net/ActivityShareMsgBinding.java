/*
 * Holds the activity_share_msg layout's root for data binding; no child view is mapped, so the
 * root is the only view it exposes.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_share_msg: no views mapped yet.
 */
public class ActivityShareMsgBinding extends PlainBinding {
    public ActivityShareMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
