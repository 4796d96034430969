/*
 * Binding for tio_aboutapp_activity with no named view fields. The constructor passes the root to
 * the parent and calls bindRoot, so views are reached through the root.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of tio_aboutapp_activity.
 */
public class TioAboutappActivityBinding extends PlainBinding {
    public TioAboutappActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
