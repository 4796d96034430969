/*
 * Binding for androidutils_dialog_smscode_et with no named view fields. The constructor only
 * passes the root to the parent and calls bindRoot, so views are reached through the root.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of androidutils_dialog_smscode_et.
 */
public class SmscodeEtBinding extends PlainBinding {
    public SmscodeEtBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
