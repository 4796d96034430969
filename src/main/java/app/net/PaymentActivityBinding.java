/*
 * Binding for the payment layout that finds its one id-carrying view, targetView, and holds the
 * activity given to setActivity; the layout has no binding expressions, so PlainBinding supplies
 * the empty rebind cycle.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbeto.account.R;
import com.dorbeto.sweetdogim.feature.payment.PaymentActivity;

/**
 * Binding of payment_activity.
 */
public class PaymentActivityBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value is the view's slot in the array mapBindings fills, which is sized 2 so that
        // slot 1 exists.
        sViewsWithIds.put(R.id.targetView, 1);
    }

    @NonNull
    public final FrameLayout targetView;
    public PaymentActivity activity;

    public PaymentActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PaymentActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.targetView = (FrameLayout) bindings[1];
        bindRoot(root);
    }

    /** The screen whose payment the layout shows. */
    public void setActivity(PaymentActivity activity) {
        // Only stores the activity; no rebind is requested, since nothing in the layout reads it.
        this.activity = activity;
    }
}
