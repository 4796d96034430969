/*
 * Fetches the application list by building an ApplyListReq and running it asynchronously. The
 * request is tagged with this model so it can be cancelled by that tag, and the caller's callback
 * hears the result.
 */
package app.net;

import com.nortanex.httpclient.model.request.ApplyListReq;
import com.nortanex.httpclient.model.response.ApplyListResp;

/**
 * ApplyListApi over the server.
 */
public class ApplyModel implements ApplyListApi {
    @Override
    public void requestApplyList(BaseModel.SimpleApiCallback<ApplyListResp> callback) {
        ApplyListReq req = new ApplyListReq();
        req.setCancelTag(this);
        req.executeAsync(callback.forRequest());
    }
}
