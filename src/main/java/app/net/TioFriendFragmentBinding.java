/*
 * Holds the two named views of tio_friend_fragment: applyRow, a TextView, and friendList, a
 * RecyclerView. The public constructor has mapBindings fill a three-slot array using
 * sViewsWithIds. The private constructor casts slots 1 and 2 into the fields, then calls bindRoot.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeto.social.R;

/**
 * Binding of tio_friend_fragment.
 */
public class TioFriendFragmentBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 and 2 match the bindings reads in the private constructor.
        sViewsWithIds.put(R.id.applyRow, 1);
        sViewsWithIds.put(R.id.friendList, 2);
    }

    @NonNull
    public final TextView applyRow;
    @NonNull
    public final RecyclerView friendList;

    public TioFriendFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is one past the highest index, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TioFriendFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // applyRow is read as a TextView and friendList as a RecyclerView; a different view type
        // in the layout throws a ClassCastException.
        this.applyRow = (TextView) bindings[1];
        this.friendList = (RecyclerView) bindings[2];
        bindRoot(root);
    }
}
