/*
 * Wraps an already inflated root that exposes no child views: construction hands root to
 * PlainBinding and then calls bindRoot on it, with nothing else to set up.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of tio_p2p_moreinfo_bottom_dialog: no views mapped yet.
 */
public class TioP2pMoreinfoBottomDialogBinding extends PlainBinding {
    public TioP2pMoreinfoBottomDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
