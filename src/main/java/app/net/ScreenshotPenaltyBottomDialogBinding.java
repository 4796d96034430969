/*
 * A binding for a layout whose views are not mapped to fields: it keeps only the root, so there is
 * no id table and no bindings array.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of screenshot_penalty_bottom_dialog.
 */
public class ScreenshotPenaltyBottomDialogBinding extends PlainBinding {
    public ScreenshotPenaltyBottomDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
