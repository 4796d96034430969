/*
 * Sends each timed-message call as a request tagged with this model, so both kinds can be
 * cancelled together by that tag. Answers go straight to the caller's callback.
 */
package app.net;

import com.nortanex.httpclient.model.request.GroupFixedMsgListReq;
import com.nortanex.httpclient.model.request.SendFixedMsgReq;
import com.nortanex.httpclient.model.response.GroupFixedMsgResp;
import com.nortanex.httpclient.model.response.NoDataResp;

public class GroupFixedMsgModelImpl implements GroupFixedMsgModel {
    @Override
    public void getFixedMsgList(String groupId, String page, BaseRespCallback<GroupFixedMsgResp> callback) {
        new GroupFixedMsgListReq(groupId, page).setCancelTag(this).executeAsync(callback);
    }

    @Override
    public void sendFixedMsg(SendFixedMsgReq req, BaseRespCallback<NoDataResp> callback) {
        // The caller builds the request; only the cancel tag is added here.
        req.setCancelTag(this).executeAsync(callback);
    }
}
