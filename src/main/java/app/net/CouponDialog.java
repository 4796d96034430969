/*
 * Uses the dialog_upgrade_coupon layout. Tapping the coupon row asks the listener to pick a
 * coupon, setCoupon shows the choice, and confirm dismisses the dialog before telling the
 * listener. The listener is read at click time, so it must be set before the user taps. chatLinkId
 * stays public for callers to read.
 */
package app.net;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dorbeto.sweetdogim.R;

/**
 * Upgrading a group with a coupon: choose the coupon, then confirm.
 */
public class CouponDialog extends Dialog {
    public final String chatLinkId;
    public CouponDialogListener listener;

    public CouponDialog(Activity activity, String chatLinkId) {
        super(activity);
        this.chatLinkId = chatLinkId;
        setContentView(R.layout.dialog_upgrade_coupon);
        findViewById(R.id.tv_coupon).setOnClickListener(v -> listener.onSelectCoupon());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // The dialog is already dismissed when onConfirm runs.
            listener.onConfirm();
        });
    }

    public void setListener(CouponDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the description, or the coupon id when the description is empty.
     */
    public void setCoupon(String couponId, String couponDesc) {
        ((TextView) findViewById(R.id.tv_coupon)).setText(StringUtils.isEmpty(couponDesc) ? couponId : couponDesc);
    }

    public interface CouponDialogListener {
        void onSelectCoupon();

        void onConfirm();
    }
}
