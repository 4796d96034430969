/*
 * Binds the call screen's root with no child views mapped, so only the root is reachable through
 * it.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of tio_call_activity.
 */
public class CallActivityBindingImpl extends PlainBinding {
    public CallActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
