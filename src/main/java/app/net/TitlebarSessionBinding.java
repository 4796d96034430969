/*
 * Gives typed access to the session title bar's back button, title, subtitle and more button. Ids
 * come from the R class imported above, mapBindings gathers them into slots 1 to 4, and the
 * private constructor casts each into a final field before bindRoot.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.session.R;

/**
 * Binding of titlebar_session.
 */
public class TitlebarSessionBinding extends PlainBinding {
    /**
     * backButton and moreButton share a type, so swapping their slot numbers here would still
     * compile and run, but each field would be bound to the other view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.subtitleView, 3);
        sViewsWithIds.put(R.id.moreButton, 4);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView moreButton;

    public TitlebarSessionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TitlebarSessionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.backButton = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.subtitleView = (TextView) bindings[3];
        this.moreButton = (ImageView) bindings[4];
        bindRoot(root);
    }
}
