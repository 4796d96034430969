/*
 * Wraps the activity_share_friend layout's root view for data binding; no child view is mapped, so
 * callers can reach only the root through it.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_share_friend: no views mapped yet.
 */
public class ActivityShareFriendBinding extends PlainBinding {
    public ActivityShareFriendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
