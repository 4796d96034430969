/*
 * Asks the server for the payment open flag, writes a centered status line into the view's target
 * container and then tells the view the payment has ended. The request is tagged with this
 * presenter so it can be cancelled with it, and the target view must be a ViewGroup.
 */
package app.net;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortanex.httpclient.model.request.PayOpenFlagReq;
import com.nortanex.httpclient.model.response.PayOpenFlagResp;

/**
 * 支付: asks the payment service whether the user's payment is open, shows the answer in the
 * screen's target view, and ends the payment there: no payment is made.
 */
public class PaymentPresenter extends BasePresenter<Void, PaymentView> {
    public PaymentPresenter(PaymentView view) {
        super(null, view);
    }

    public void init() {
        new PayOpenFlagReq().setCancelTag(this).executeAsync(new ApiCallback<PayOpenFlagResp>() {
            @Override
            public void onSuccess(PayOpenFlagResp resp) {
                // A reply that arrives after the view is detached is dropped.
                if (getView() == null) return;
                ViewGroup target = (ViewGroup) getView().getTargetView();
                TextView state = new TextView(target.getContext());
                state.setGravity(Gravity.CENTER);
                state.setText(resp.getOpenflag() == 1 ? "支付已开通，本次未支付" : "未开通支付");
                // Each reply adds a new text view; earlier ones stay in the container.
                target.addView(state);
                getView().onPaymentResult();
            }
        });
    }
}
