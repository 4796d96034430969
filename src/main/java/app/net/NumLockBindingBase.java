/*
 * Data-binding base for the number-lock screen that keeps its views under role names, taking them
 * from the constructor in a fixed order and keeping the inflated root as rootView. Subclasses
 * implement setActivity to hand the binding its activity.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbeto.account.feature.digital_code_lock.NumLockPanel;
import com.dorbeto.account.feature.digital_code_lock.NumLockPanelActivity;

/**
 * Views of the number-lock panel (num_lock_panel_activity), named by their role on the screen.
 */
public abstract class NumLockBindingBase extends ViewDataBinding {
    public final ImageView biometricButton;
    public final NumLockPanel numLockPanel;
    public final FrameLayout statusBar;
    public final TextView titleView;
    public final TextView closeButton;
    public final TextView reloginButton;
    public final TextView tipView;
    public final View rootView;

    /**
     * The view parameters arrive under their layout names and are stored under role names:
     * ivUnlock becomes biometricButton, tvAlert titleView, tvCancel closeButton, tvForgetPassword
     * reloginButton and tvMsg tipView, so swapping two arguments puts a view behind the wrong
     * role.
     */
    protected NumLockBindingBase(Object component, View root, int localFieldCount, ImageView ivUnlock,
            NumLockPanel numLock, FrameLayout statusBar, TextView tvAlert, TextView tvCancel,
            TextView tvForgetPassword, TextView tvMsg) {
        super(component, root, localFieldCount);
        this.biometricButton = ivUnlock;
        this.numLockPanel = numLock;
        this.statusBar = statusBar;
        this.titleView = tvAlert;
        this.closeButton = tvCancel;
        this.reloginButton = tvForgetPassword;
        this.tipView = tvMsg;
        this.rootView = root;
    }

    public abstract void setActivity(@Nullable NumLockPanelActivity activity);
}
