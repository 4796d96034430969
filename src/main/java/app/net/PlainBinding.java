/*
 * Base for bindings of layouts without binding expressions: one dirty flag lets data binding's
 * rebind cycle start and end without setting anything, and no variables or observed fields are
 * accepted. Subclasses map their views and call bindRoot at the end of their constructor.
 */
package app.net;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layouts hold views but no binding expressions: nothing to execute.
 */
public abstract class PlainBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    protected PlainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /** Ends the constructor of a subclass: the root keeps no tag but its binding. */
    protected void bindRoot(View root) {
        // The tag is cleared first so setRootTag can store this binding as the root's tag, and
        // invalidateAll then schedules the first, empty, pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; executeBindings sets it back to 0, so
            // hasPendingBindings is true from construction until the first pass runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
