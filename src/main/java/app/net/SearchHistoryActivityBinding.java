/*
 * Holds the seven views with ids of the chat history search screen: the search field, the group
 * option row with member and calendar buttons, and the refreshable result list. The public
 * constructor gathers them by id through sViewsWithIds, the private one casts each slot to its
 * typed field, and bindRoot runs only after all are set.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbeto.sweetdogim.R;

/**
 * Binding of search_history_activity.
 */
public class SearchHistoryActivityBinding extends PlainBinding {
    /**
     * Each id gets a fixed slot from 1 to 7; the private constructor reads exactly these indexes,
     * so adding a view means extending both the table and the array size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.llGroupOptions, 3);
        sViewsWithIds.put(R.id.btnMember, 4);
        sViewsWithIds.put(R.id.btnCalendar, 5);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LinearLayout llGroupOptions;
    @NonNull
    public final TextView btnMember;
    @NonNull
    public final TextView btnCalendar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;

    public SearchHistoryActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the highest index, 7, plus one; slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SearchHistoryActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.llContent = (LinearLayout) bindings[1];
        this.etSearch = (EditText) bindings[2];
        this.llGroupOptions = (LinearLayout) bindings[3];
        this.btnMember = (TextView) bindings[4];
        this.btnCalendar = (TextView) bindings[5];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[6];
        this.recyclerView = (RecyclerView) bindings[7];
        bindRoot(root);
    }
}
