package app.net;

import android.view.View;

/**
 * The payment screen, as PaymentPresenter serves it.
 */
public interface PaymentView extends BaseView {
    /** The payment has ended (here always unpaid). */
    void onPaymentResult();

    /** Where the payment's page is shown. */
    View getTargetView();
}
