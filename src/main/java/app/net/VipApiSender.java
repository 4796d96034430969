/*
 * Sends the coupon-play and VIP limit-edit requests asynchronously, with results going to the
 * caller's callback. Each request is tagged with this sender before it runs, so every request one
 * instance sends shares a single cancel tag.
 */
package app.net;

import com.nortanex.httpclient.model.request.CouponPlayReq;
import com.nortanex.httpclient.model.request.VipEditLimitsReq;
import com.nortanex.httpclient.model.response.NoDataResp;

public class VipApiSender extends VipApiBase {

    @Override
    public void sendCouponPlay(CouponPlayReq req, BaseRespCallback<NoDataResp> callback) {
        req.setCancelTag(this);
        req.executeAsync(callback);
    }

    @Override
    public void sendVipEditLimits(VipEditLimitsReq req, BaseRespCallback<NoDataResp> callback) {
        req.setCancelTag(this);
        req.executeAsync(callback);
    }

}
