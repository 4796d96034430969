/*
 * Wraps the activity_vip_background_tip layout's root view for data binding; no child view is
 * mapped, so callers can reach only the root through it.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_vip_background_tip: no views mapped yet.
 */
public class ActivityVipBackgroundTipBinding extends PlainBinding {
    public ActivityVipBackgroundTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
