/*
 * Gives typed access to seven views of the set-administrator screen: a title bar, search field,
 * avatar, name, list, help text and loading bar. The public constructor asks mapBindings for an
 * eight-slot array keyed by sViewsWithIds, and the private one casts each slot into its field
 * before bindRoot runs.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.sweetdogim.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of tio_set_administrator_activity.
 */
public class TioSetAdministratorActivityBinding extends PlainBinding {
    /**
     * Slot numbers here must match the casts in the private constructor. Slot 3, for example, is
     * cast to TioImageView, so moving ivAvatar to another slot without changing both throws
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tvHelp, 6);
        sViewsWithIds.put(R.id.loadingView, 7);
    }

    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final TioImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvHelp;
    @NonNull
    public final ProgressBar loadingView;

    public TioSetAdministratorActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is one more than the highest slot, 7; slot 0 is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TioSetAdministratorActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slots are read in the same 1 to 7 order in which they were registered above.
        this.titleBar = (WtTitleBar) bindings[1];
        this.etSearch = (EditText) bindings[2];
        this.ivAvatar = (TioImageView) bindings[3];
        this.tvName = (TextView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.tvHelp = (TextView) bindings[6];
        this.loadingView = (ProgressBar) bindings[7];
        bindRoot(root);
    }
}
