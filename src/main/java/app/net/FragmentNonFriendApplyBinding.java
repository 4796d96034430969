/*
 * Binding for fragment_non_friend_apply that exposes the applicant's avatar, nickname, greeting
 * and agree button. Its R class comes from the social module.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.social.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Binding of fragment_non_friend_apply.
 */
public class FragmentNonFriendApplyBinding extends PlainBinding {
    /**
     * Each number is a view's slot in the array that mapBindings fills; the size 5 passed below is
     * one past the highest slot, 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatarView, 1);
        sViewsWithIds.put(R.id.nickText, 2);
        sViewsWithIds.put(R.id.greetText, 3);
        sViewsWithIds.put(R.id.agreeButton, 4);
    }

    @NonNull
    public final TioImageView avatarView;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final TextView greetText;
    @NonNull
    public final TextView agreeButton;

    public FragmentNonFriendApplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentNonFriendApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The casts must match each view's type in the layout, or construction throws a
        // ClassCastException. bindRoot runs last, once every field is set.
        this.avatarView = (TioImageView) bindings[1];
        this.nickText = (TextView) bindings[2];
        this.greetText = (TextView) bindings[3];
        this.agreeButton = (TextView) bindings[4];
        bindRoot(root);
    }
}
