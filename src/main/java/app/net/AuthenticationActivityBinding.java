/*
 * Binds the authentication layout's status bar view, name and id card fields and submit button to
 * final fields by looking their ids up once in the root view.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;
import com.dorbeto.sweetdogim.feature.curr.authentication.AuthenticationActivity;

/**
 * Binding of authentication_activity.
 */
public class AuthenticationActivityBinding extends PlainBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The constructor reads
     * slots 1 to 4 back by these numbers, so the two must agree.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.nameInput, 2);
        sViewsWithIds.put(R.id.idCardInput, 3);
        sViewsWithIds.put(R.id.submitButton, 4);
    }

    @NonNull
    public final View statusBar;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText idCardInput;
    @NonNull
    public final TextView submitButton;
    /**
     * Set by setData; nothing in this class reads it.
     */
    public AuthenticationActivity data;

    public AuthenticationActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests an array of 5 slots, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AuthenticationActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.statusBar = (View) bindings[1];
        this.nameInput = (EditText) bindings[2];
        this.idCardInput = (EditText) bindings[3];
        this.submitButton = (TextView) bindings[4];
        bindRoot(root);
    }

    public void setData(AuthenticationActivity data) {
        this.data = data;
    }
}
