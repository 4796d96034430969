/*
 * Tags every HTTP request with this model instance, so release() cancels all of this model's
 * outstanding requests. requestChatInfo goes over the IM socket, and its reply arrives as a
 * WxChatItemInfoResp on the event bus. The returned boolean only tells whether the send succeeded,
 * and ChatSettingsModelImpl treats false as a network error.
 */
package app.net;

import com.nortanex.httpclient.model.request.ActChatReq;
import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.response.ActChatResp;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.imclient.model.body.wx.WxChatItemInfoReq;

/**
 * What a chat screen asks the servers: to open the chat, its info (over IM, answered on the bus)
 * and its group's info.
 */
public class ChatModel {
    public void actChat(ActChatReq req, ApiCallback<ActChatResp> callback) {
        req.setCancelTag(this);
        req.executeAsync(callback);
    }

    public boolean requestChatInfo(String chatLinkId) {
        return ImClient.getInstance().send(JsonUtils.buildPacket(new WxChatItemInfoReq(chatLinkId)));
    }

    public void requestGroupInfo(String flag, String groupId, ApiCallback<GroupInfoResp> callback) {
        GroupInfoReq req = new GroupInfoReq(flag, groupId);
        req.setCancelTag(this);
        req.executeAsync(callback);
    }

    public void release() {
        ApiClient.cancel(this);
    }
}
