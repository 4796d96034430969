/*
 * Binds the list-cell layout, which has no named child views, so only the root is passed up and
 * bound.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of androidutils_list_cell.
 */
public class ListCellBinding extends PlainBinding {
    public ListCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
