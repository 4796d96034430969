/*
 * Base binding for a layout with one bindable ItemModel held in mItem; subclasses implement
 * setItem.
 */
package app.net;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    @Bindable
    public ItemModel mItem;

    public abstract void setItem(@Nullable ItemModel item);

    public ItemBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
    }
}
