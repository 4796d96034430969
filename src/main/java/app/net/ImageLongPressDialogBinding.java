/*
 * Binds the long-press dialog's layout, which has no named child views, so the constructor only
 * passes the root up and binds it.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of tio_image_long_press_dialog.
 */
public class ImageLongPressDialogBinding extends PlainBinding {
    public ImageLongPressDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
