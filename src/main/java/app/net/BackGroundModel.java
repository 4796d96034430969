/*
 * Runs all four background requests the same way, through one private helper. The helper tags each
 * request with this model and starts it asynchronously, so the caller's callback hears the result
 * and every request can be cancelled together by that tag.
 */
package app.net;

import com.nortanex.httpclient.model.BackGroundCustomReq;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.BackGroundListReq;
import com.nortanex.httpclient.model.request.UpdateBackGroundReq;
import com.nortanex.httpclient.model.request.UpdateChatItemsInfoReq;
import com.nortanex.httpclient.model.response.BackGroundCustomResp;
import com.nortanex.httpclient.model.response.BackGroundResp;

/**
 * BackGroundBaseModel over the server; its requests are tagged with this model.
 */
public class BackGroundModel implements BackGroundBaseModel {
    /**
     * Generic over the response type, so one helper serves every request whose callback expects
     * the same type. For example, UpdateBackGroundReq pairs with BaseRespCallback<Object>.
     */
    private <D> void send(BaseReq<D> req, BaseRespCallback<D> callback) {
        req.setCancelTag(this);
        req.executeAsync(callback);
    }

    @Override
    public void getCustomBackGrounds(BackGroundCustomReq req, BaseRespCallback<BackGroundCustomResp> callback) {
        send(req, callback);
    }

    @Override
    public void getBackGrounds(BackGroundListReq req, BaseRespCallback<BackGroundResp> callback) {
        send(req, callback);
    }

    @Override
    public void updateChatItemsInfo(UpdateChatItemsInfoReq req, BaseRespCallback<Object> callback) {
        send(req, callback);
    }

    @Override
    public void updateBackGround(UpdateBackGroundReq req, BaseRespCallback<Object> callback) {
        send(req, callback);
    }
}
