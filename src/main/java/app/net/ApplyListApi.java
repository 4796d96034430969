/*
 * Declares the single call that fetches received applications and reports them to a callback.
 */
package app.net;

import com.nortanex.httpclient.model.response.ApplyListResp;

/**
 * The friend applications the user received.
 */
public interface ApplyListApi {
    void requestApplyList(BaseModel.SimpleApiCallback<ApplyListResp> callback);
}
