/*
 * Fetches IM server info with an ImServerReq and relays the result to a SimpleApiCallback, logging
 * both outcomes; the host and active state come from HostConfig and AppState.
 */
package app.net;

import com.lzy.okgo.cache.CacheMode;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.ImServerReq;
import com.nortanex.httpclient.model.response.ImServerResp;

public class ImServerLoader extends ImServerApi {
    @Override
    public String getHost() {
        return HostConfig.getHost();
    }

    @Override
    public boolean isActive() {
        return AppState.isActive();
    }

    @Override
    public void requestImServer(BaseModel.SimpleApiCallback<ImServerResp> callback) {
        // 请求ImServer
        BaseReq<ImServerResp> req = new ImServerReq();
        // Tries the network first and falls back to cached data only when the request fails.
        req.setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        req.setTag(this);
        req.execute(new ResultCallback<ImServerResp>() {
            @Override
            public void onFailure(String e) {
                // 请求错误回调
                LogUtil.log("req ImServer error: " + e);
                // A null error message is logged, but the callback is not called, so the caller
                // gets no reply.
                if (e != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onSuccess(ImServerResp resp) {
                // 请求成功回调
                LogUtil.log("req ImServer success: " + resp.toString());
                callback.onSuccess(resp);
            }
        });
    }
}
