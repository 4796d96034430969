package app.net;

import com.nortanex.httpclient.model.response.ApplyListResp;

/**
 * The friend applications the user received.
 */
public interface ApplyListApi {
    void requestApplyList(ApiCallback2.SimpleApiCallback<ApplyListResp> callback);
}
