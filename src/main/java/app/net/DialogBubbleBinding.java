/*
 * Binding for dialog_bubble that maps no child views; it only ties itself to the root view through
 * bindRoot.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_bubble: no views mapped yet.
 */
public class DialogBubbleBinding extends PlainBinding {
    public DialogBubbleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
