/*
 * Exposes a title bar and a WebView from its layout as final fields, taken by slot from the array
 * that mapBindings fills using sViewsWithIds.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortanex.androidutils.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of tio_activity_browser.
 */
public class ActivityBrowserBinding extends PlainBinding {
    /**
     * titleBar goes to slot 1 and webView to slot 2, so the size passed below must exceed 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final WebView webView;

    public ActivityBrowserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityBrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The slot order here must match the slots assigned to the ids above, or the casts fail.
        this.titleBar = (WtTitleBar) bindings[1];
        this.webView = (WebView) bindings[2];
        bindRoot(root);
    }
}
