/*
 * Model behind the purchase record screen: it runs the given request and passes the caller's
 * callback straight through.
 */
package app.net;

import com.nortanex.httpclient.model.request.VipRecordReq;
import com.nortanex.httpclient.model.response.VipBuyRecordResp;

public class VipRecordModel implements VipApi {
    @Override
    public void getVipRecord(VipRecordReq req, BaseRespCallback<VipBuyRecordResp> callback) {
        req.executeAsync(callback);
    }
}
