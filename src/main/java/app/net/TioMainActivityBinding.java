/*
 * Holds the viewPager and tabBar of tio_main_activity. The public constructor has mapBindings fill
 * a three-slot array using sViewsWithIds. The private constructor casts slots 1 and 2 into the
 * fields, then calls bindRoot.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.widget.tabbar.TabBar;

/**
 * Binding of tio_main_activity.
 */
public class TioMainActivityBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 and 2 match the bindings reads in the private constructor.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.tabBar, 2);
    }

    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabBar tabBar;

    public TioMainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is one past the highest index, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TioMainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // viewPager must be an androidx ViewPager and tabBar a TabBar in the layout, or these
        // casts throw.
        this.viewPager = (ViewPager) bindings[1];
        this.tabBar = (TabBar) bindings[2];
        bindRoot(root);
    }
}
