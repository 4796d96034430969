/*
 * Binds a layout without any views of interest: it skips mapBindings and only hands the root to
 * PlainBinding and bindRoot.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_mass_hair_buy: a page with no views of its own.
 */
public class ActivityMassHairBuyBinding extends PlainBinding {
    public ActivityMassHairBuyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
