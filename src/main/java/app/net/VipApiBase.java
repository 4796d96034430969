/*
 * Declares two asynchronous VIP requests whose callbacks receive a NoDataResp, so success carries
 * no payload; subclasses decide how each request is sent.
 */
package app.net;

import com.nortanex.httpclient.model.request.CouponPlayReq;
import com.nortanex.httpclient.model.request.VipEditLimitsReq;
import com.nortanex.httpclient.model.response.NoDataResp;

/**
 * The VIP requests: use a coupon, edit the member's privileges.
 */
public abstract class VipApiBase {
    public abstract void sendCouponPlay(CouponPlayReq req, BaseRespCallback<NoDataResp> callback);

    public abstract void sendVipEditLimits(VipEditLimitsReq req, BaseRespCallback<NoDataResp> callback);
}
