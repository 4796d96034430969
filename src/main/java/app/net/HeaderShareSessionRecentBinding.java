/*
 * Binding for a layout with no named views: it only wraps and binds the root view.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of header_share_session_recent: no views mapped yet.
 */
public class HeaderShareSessionRecentBinding extends PlainBinding {
    /**
     * There are no views to look up, so the root goes straight to the base class.
     */
    public HeaderShareSessionRecentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
