/*
 * Wraps the inflated user fragment root with no views exposed; construction just passes root to
 * PlainBinding and calls bindRoot.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of tio_user_fragment: no views mapped yet.
 */
public class TioUserFragmentBinding extends PlainBinding {
    public TioUserFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
