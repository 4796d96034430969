package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of correlation_account_activity.
 */
public class CorrelationAccountActivityBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.unbindHint, 3);
        sViewsWithIds.put(R.id.phoneInput, 4);
        sViewsWithIds.put(R.id.reqCodeButton, 5);
        sViewsWithIds.put(R.id.okButton, 6);
    }

    @NonNull
    public final View statusBar;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TextView unbindHint;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView reqCodeButton;
    @NonNull
    public final TextView okButton;

    public CorrelationAccountActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CorrelationAccountActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.statusBar = (View) bindings[1];
        this.titleBar = (WtTitleBar) bindings[2];
        this.unbindHint = (TextView) bindings[3];
        this.phoneInput = (EditText) bindings[4];
        this.reqCodeButton = (TextView) bindings[5];
        this.okButton = (TextView) bindings[6];
        bindRoot(root);
    }
}
