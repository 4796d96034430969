/*
 * Binds the phone-change activity's layout. The static table puts the view pager in slot 1, the
 * public constructor gathers the views into a 2-slot array, and the private one casts slot 1 to
 * the pager before binding the root.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;
import com.nortanex.androidutils.widget.viewpager.NoScrollViewPager;

/**
 * Binding of account_modify_activity.
 */
public class ModifyPhoneBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    @NonNull
    public final NoScrollViewPager viewPager;

    public ModifyPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is one more than the highest slot index, 1, so bindings[1] stays in bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ModifyPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.viewPager = (NoScrollViewPager) bindings[1];
        bindRoot(root);
    }
}
