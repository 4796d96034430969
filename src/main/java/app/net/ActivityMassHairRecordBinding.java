/*
 * Adds nothing to its parent: the fields and id mapping come from
 * ActivityCommonRefreshListBinding, so its layout must use the same ids.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_mass_hair_record: a titled list, as activity_common_refresh_list's.
 */
public class ActivityMassHairRecordBinding extends ActivityCommonRefreshListBinding {
    public ActivityMassHairRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
