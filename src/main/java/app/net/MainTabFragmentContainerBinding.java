/*
 * Binds the main-tab container layout's views to typed fields. The static table gives each view id
 * a slot index. The public constructor collects the views into a slot array, and the private one
 * casts slot 1 to the title bar and slot 2 to the frame before binding the root.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.widget.titlebar.HomeTitleBar;

/**
 * Binding of main_tab_fragment_container.
 */
public class MainTabFragmentContainerBinding extends PlainBinding {
    /**
     * Maps a view id to the slot of the bindings array that holds that view; the indexes cast in
     * the private constructor must match these.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    @NonNull
    public final HomeTitleBar titleBar;
    @NonNull
    public final FrameLayout container;

    public MainTabFragmentContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length, one more than the highest slot 2 in sViewsWithIds, so both reads
        // in the private constructor stay in bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MainTabFragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleBar = (HomeTitleBar) bindings[1];
        this.container = (FrameLayout) bindings[2];
        bindRoot(root);
    }
}
