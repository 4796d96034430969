package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_common_refresh_list: no views mapped yet.
 */
public class ActivityCommonRefreshListBinding extends PlainBinding {
    public ActivityCommonRefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
