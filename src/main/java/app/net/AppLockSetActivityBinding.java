/*
 * Gives typed access to the app-lock settings screen's rows, switches and linked-account texts,
 * all looked up once when the binding is built. setActivity only keeps the activity reachable from
 * the binding.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;
import com.dorbeto.sweetdogim.feature.applock.applockset.AppLockSetActivity;

/**
 * Binding of app_lock_set_activity.
 */
public class AppLockSetActivityBinding extends PlainBinding {
    /**
     * View id to array slot; slots 1 to 9 must stay in step with the casts in the private
     * constructor, since a mismatch throws ClassCastException when the binding is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.appLockSwitch, 2);
        sViewsWithIds.put(R.id.gestureLockRow, 3);
        sViewsWithIds.put(R.id.relateSwitch, 4);
        sViewsWithIds.put(R.id.changePasswordRow, 5);
        sViewsWithIds.put(R.id.fingerprintSwitch, 6);
        sViewsWithIds.put(R.id.relateAccountRow, 7);
        sViewsWithIds.put(R.id.relateAccountText, 8);
        sViewsWithIds.put(R.id.relateArrow, 9);
    }

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SwitchCompat appLockSwitch;
    @NonNull
    public final LinearLayout gestureLockRow;
    @NonNull
    public final SwitchCompat relateSwitch;
    @NonNull
    public final LinearLayout changePasswordRow;
    @NonNull
    public final SwitchCompat fingerprintSwitch;
    @NonNull
    public final LinearLayout relateAccountRow;
    @NonNull
    public final TextView relateAccountText;
    @NonNull
    public final TextView relateArrow;

    public AppLockSetActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9; slot 0 is not read here, so the count must exceed the
        // highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private AppLockSetActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each final field is assigned once from its slot before bindRoot runs.
        super(bindingComponent, root);
        this.contentLayout = (LinearLayout) bindings[1];
        this.appLockSwitch = (SwitchCompat) bindings[2];
        this.gestureLockRow = (LinearLayout) bindings[3];
        this.relateSwitch = (SwitchCompat) bindings[4];
        this.changePasswordRow = (LinearLayout) bindings[5];
        this.fingerprintSwitch = (SwitchCompat) bindings[6];
        this.relateAccountRow = (LinearLayout) bindings[7];
        this.relateAccountText = (TextView) bindings[8];
        this.relateArrow = (TextView) bindings[9];
        bindRoot(root);
    }

    /**
     * Public and mutable; it stays null until setActivity is called.
     */
    public AppLockSetActivity activity;

    /** The screen sets its own listeners; the binding only holds it. */
    public void setActivity(AppLockSetActivity activity) {
        this.activity = activity;
    }
}
