/*
 * Binds the confirm dialog's root with no view fields, so callers reach child views only through
 * the root.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of bottom_confirm_dialog: no views mapped yet.
 */
public class BottomConfirmDialogBinding extends PlainBinding {
    public BottomConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
