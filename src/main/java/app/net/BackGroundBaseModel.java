/*
 * Declares the four chat background calls a presenter makes: list the server's backgrounds, list
 * the user's own, set a chat's background, and update chat item info. Each takes a prepared
 * request and reports to a BaseRespCallback.
 */
package app.net;

import com.nortanex.httpclient.model.BackGroundCustomReq;
import com.nortanex.httpclient.model.request.BackGroundListReq;
import com.nortanex.httpclient.model.request.UpdateBackGroundReq;
import com.nortanex.httpclient.model.request.UpdateChatItemsInfoReq;
import com.nortanex.httpclient.model.response.BackGroundCustomResp;
import com.nortanex.httpclient.model.response.BackGroundResp;

/**
 * The chat background requests: the server's backgrounds, the user's own, and setting one.
 */
public interface BackGroundBaseModel {
    void getCustomBackGrounds(BackGroundCustomReq req, BaseRespCallback<BackGroundCustomResp> callback);

    void getBackGrounds(BackGroundListReq req, BaseRespCallback<BackGroundResp> callback);

    void updateChatItemsInfo(UpdateChatItemsInfoReq req, BaseRespCallback<Object> callback);

    void updateBackGround(UpdateBackGroundReq req, BaseRespCallback<Object> callback);
}
