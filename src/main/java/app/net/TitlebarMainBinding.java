/*
 * Gives typed access to the main title bar's back icon, title, right-hand text and right-hand
 * icon, with ids taken from the R class imported above. The mapped views are gathered into an
 * array and cast into final fields before bindRoot.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nortanex.androidutils.R;

/**
 * Binding of titlebar_main.
 */
public class TitlebarMainBinding extends PlainBinding {
    /**
     * Slots 1 to 4 here fix which cast each view meets in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvRight, 3);
        sViewsWithIds.put(R.id.ivRight, 4);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final ImageView ivRight;

    public TitlebarMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is unused, and 1 to 4 are as mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TitlebarMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvRight = (TextView) bindings[3];
        this.ivRight = (ImageView) bindings[4];
        bindRoot(root);
    }
}
