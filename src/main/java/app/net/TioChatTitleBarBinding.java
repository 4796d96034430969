/*
 * Holds the back, title and search views of tio_chat_title_bar. The public constructor has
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
 * Binding of tio_chat_title_bar.
 */
public class TioChatTitleBarBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 3 match the reads in the private constructor in the same order; an index
        // changed here must change there too.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.searchButton, 3);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView searchButton;

    public TioChatTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one past the highest index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TioChatTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // backButton and searchButton must be ImageViews in the layout, and titleView a TextView;
        // any other type throws a ClassCastException here.
        this.backButton = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.searchButton = (ImageView) bindings[3];
        bindRoot(root);
    }
}
