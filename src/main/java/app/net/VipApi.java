/*
 * Declares the asynchronous VIP purchase record call, which VipRecordModel implements by running
 * the request.
 */
package app.net;

import com.nortanex.httpclient.model.request.VipRecordReq;
import com.nortanex.httpclient.model.response.VipBuyRecordResp;

/**
 * The VIP purchase record request.
 */
public interface VipApi {
    void getVipRecord(VipRecordReq req, BaseRespCallback<VipBuyRecordResp> callback);
}
