/*
 * Sends two kinds of apply requests over HTTP and reports each outcome through a
 * SimpleApiCallback. dealApply posts a DealApplyReq built from the target id and the message id.
 * groupApply posts a GroupApplyReq built from the target id alone. Both unwrap the BaseResp the
 * same way: an ok response passes its data to onSuccess, a failed one passes the server message to
 * onError, and a transport error passes the exception message to onError.
 */
package app.net;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.DealApplyReq;
import com.nortanex.httpclient.model.request.GroupApplyReq;
import com.nortanex.httpclient.model.response.DealApplyResp;

/**
 * 申请仓库实现
 */
public class ApplyRepositoryImpl extends ApplyRepository {
    @Override
    public void dealApply(String toId, String msgId, final BaseModel.SimpleApiCallback<DealApplyResp> callback) {
        // 请求处理好友申请
        DealApplyReq dealApplyReq = new DealApplyReq(toId, msgId);
        HttpRequester.post(this, dealApplyReq, new HttpCallback<BaseResp<DealApplyResp>>() {
            @Override
            public void onError(ApiResponse<BaseResp<DealApplyResp>> response) {
                // The base error handling runs first; the caller then gets the exception's
                // message, which may be null.
                super.onError(response);
                callback.onError(response.getException().getMessage());
            }

            @Override
            public void onSuccess(ApiResponse<BaseResp<DealApplyResp>> response) {
                BaseResp<DealApplyResp> resp = response.body();
                DealApplyResp data = resp.getData();
                // isOk chooses the branch, not the data, so an ok response with null data still
                // reaches onSuccess, while a failed one reports getMsg instead.
                if (resp.isOk()) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(response.body().getMsg());
                }
            }
        });
    }

    @Override
    public void groupApply(String toId, final BaseModel.SimpleApiCallback<DealApplyResp> callback) {
        // 请求处理群申请
        GroupApplyReq groupApplyReq = new GroupApplyReq(toId);
        HttpRequester.post(this, groupApplyReq, new HttpCallback<BaseResp<DealApplyResp>>() {
            @Override
            public void onError(ApiResponse<BaseResp<DealApplyResp>> response) {
                super.onError(response);
                callback.onError(response.getException().getMessage());
            }

            @Override
            public void onSuccess(ApiResponse<BaseResp<DealApplyResp>> response) {
                BaseResp<DealApplyResp> resp = response.body();
                DealApplyResp data = resp.getData();
                if (resp.isOk()) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(response.body().getMsg());
                }
            }
        });
    }
}
