/*
 * Loads the user's coupon list and spends one coupon through the server, then passes each reply to
 * the CouponPlayView. The coupon list uses the request's own async call. Spending a coupon goes
 * through the VipApiSender model built in the constructor. Only the success callbacks are
 * overridden, so failures are handled by ApiCallback's default behaviour.
 */
package app.net;

import com.nortanex.httpclient.model.request.CouponPlayReq;
import com.nortanex.httpclient.model.request.CouponReq;
import com.nortanex.httpclient.model.response.CouponResp;
import com.nortanex.httpclient.model.response.NoDataResp;

/**
 * Loads the user's coupons and uses one. Failures show the server's message.
 */
public class CouponPlayPresenter extends BasePresenter<VipApiBase, CouponPlayView> {

    public CouponPlayPresenter(CouponPlayView view) {
        super(new VipApiSender(), view);
    }

    public void loadCoupon(CouponReq req) {
        req.executeAsync(new ApiCallback<CouponResp>() {
            @Override
            public void onSuccess(CouponResp resp) {
                // A null or empty list is reported as no data, so onCouponLoaded never receives a
                // response without coupons.
                if (resp.getData() == null || resp.getData().isEmpty()) {
                    getView().onCouponNoData(new NoDataResp());
                } else {
                    getView().onCouponLoaded(resp);
                }
            }
        });
    }

    public void play(CouponPlayReq req) {
        getModel().sendCouponPlay(req, new ApiCallback<NoDataResp>() {
            @Override
            public void onSuccess(NoDataResp resp) {
                getView().onPlaySuccess(resp);
            }
        });
    }
}
