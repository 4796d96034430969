/*
 * Holds the title, search and menu views of tio_home_title_bar. The public constructor has
 * mapBindings fill a four-slot array using sViewsWithIds. The private constructor casts slots 1 to
 * 3 into the fields, then calls bindRoot.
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
 * Binding of tio_home_title_bar.
 */
public class TioHomeTitleBarBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 3 follow the read order in the private constructor; an index changed here
        // must change there too.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.searchButton, 2);
        sViewsWithIds.put(R.id.menuButton, 3);
    }

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final ImageView menuButton;

    public TioHomeTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one past the highest index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TioHomeTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // titleView must be a TextView, and searchButton and menuButton ImageViews in the layout;
        // any other type throws a ClassCastException here.
        this.titleView = (TextView) bindings[1];
        this.searchButton = (ImageView) bindings[2];
        this.menuButton = (ImageView) bindings[3];
        bindRoot(root);
    }
}
