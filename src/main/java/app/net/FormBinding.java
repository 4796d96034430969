/*
 * Data-binding class for a form screen with a nav bar and five input rows, and it binds no
 * variables. The static table maps view ids to slots in the 13-entry bindings array. The second
 * constructor hands those slots to the base class and clears the root's tag. The dirty flag only
 * records whether invalidateAll ran since the last executeBindings.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.edittext.TioEditText;

public class FormBinding extends BaseFormBinding {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Slot 0 is the root layout and the ids map to slots 1 to 12. The constructor reads each
        // slot back by these numbers; for example, R.id.edit_text_layout1 sits in slot 5 and is
        // passed on as a TioEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.left_image_view, 2);
        sViewsWithIds.put(R.id.left_arrow_image_view, 3);
        sViewsWithIds.put(R.id.center_text_view, 4);
        sViewsWithIds.put(R.id.edit_text_layout1, 5);
        sViewsWithIds.put(R.id.right_image_view, 6);
        sViewsWithIds.put(R.id.right_image_view2, 7);
        sViewsWithIds.put(R.id.edit_text_layout2, 8);
        sViewsWithIds.put(R.id.right_image_view3, 9);
        sViewsWithIds.put(R.id.edit_text_layout3, 10);
        sViewsWithIds.put(R.id.edit_text_layout4, 11);
        sViewsWithIds.put(R.id.edit_text_layout5, 12);
    }
    
    /**
     * Starts at -1, so a binding is pending even before the constructor's invalidateAll sets it to
     * 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    
    public FormBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    
    public FormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The local field count of 0 means nothing observable is registered, so onFieldChange has
        // nothing to react to and returns false.
        super(bindingComponent, root, 0, (TextView) bindings[10], (TextView) bindings[11], (TioEditText) bindings[5], (TioEditText) bindings[8], (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[7], (View) bindings[6], (View) bindings[9]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    /**
     * There are no expressions to evaluate, so a rebind only clears the flag and makes
     * hasPendingBindings return false.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }
    
    /**
     * Any variable id is accepted and ignored.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
