/*
 * Declares the two calls for a group's timed messages: list one page of them, and send a new one.
 * Both answer through a BaseRespCallback.
 */
package app.net;

import com.nortanex.httpclient.model.request.SendFixedMsgReq;
import com.nortanex.httpclient.model.response.GroupFixedMsgResp;
import com.nortanex.httpclient.model.response.NoDataResp;

/**
 * The server's timed group messages.
 */
public interface GroupFixedMsgModel {
    /**
     * The page number is passed as a string, just as the request takes it.
     */
    void getFixedMsgList(String groupId, String page, BaseRespCallback<GroupFixedMsgResp> callback);

    void sendFixedMsg(SendFixedMsgReq req, BaseRespCallback<NoDataResp> callback);
}
