/*
 * Binding for fragment_share_session_result that holds none of the layout's child views and only
 * ties itself to its root view through bindRoot.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_share_session_result: no views mapped yet.
 */
public class FragmentShareSessionResultBinding extends PlainBinding {
    public FragmentShareSessionResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
