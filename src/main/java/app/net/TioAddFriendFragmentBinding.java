/*
 * Binds tio_add_friend_fragment. The public constructor has mapBindings fill a six-slot array from
 * the root using sViewsWithIds. The private constructor casts slots 1 to 5 into avatarView,
 * nickText, imNoText, greetInput and addButton, then calls bindRoot once all fields are set.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.social.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Binding of tio_add_friend_fragment.
 */
public class TioAddFriendFragmentBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index is the slot the private constructor reads. Changing one without its matching
        // cast line puts the wrong view in a field or fails the cast.
        sViewsWithIds.put(R.id.avatarView, 1);
        sViewsWithIds.put(R.id.nickText, 2);
        sViewsWithIds.put(R.id.imNoText, 3);
        sViewsWithIds.put(R.id.greetInput, 4);
        sViewsWithIds.put(R.id.addButton, 5);
    }

    @NonNull
    public final TioImageView avatarView;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final TextView imNoText;
    @NonNull
    public final EditText greetInput;
    @NonNull
    public final TextView addButton;

    public TioAddFriendFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one past the highest index, 5, and slot 0 is not in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TioAddFriendFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // avatarView must be a TioImageView in the layout; any other type throws a
        // ClassCastException here.
        this.avatarView = (TioImageView) bindings[1];
        this.nickText = (TextView) bindings[2];
        this.imNoText = (TextView) bindings[3];
        // Only greetInput is an EditText; the other text fields are read as plain TextViews.
        this.greetInput = (EditText) bindings[4];
        // addButton is read as a TextView, so the layout's addButton must be a TextView or a
        // subclass.
        this.addButton = (TextView) bindings[5];
        bindRoot(root);
    }
}
