/*
 * Wraps the inflated forward dialog root without exposing any child view; the constructor only
 * passes root up and then calls bindRoot.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of tio_session_forward_dialog: no views mapped yet.
 */
public class TioSessionForwardDialogBinding extends PlainBinding {
    public TioSessionForwardDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
