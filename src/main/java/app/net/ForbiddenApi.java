/*
 * Implements ForbiddenPresenter's mute operations as server requests. Each request is tagged with
 * this object for cancelling, and its reply goes to the caller's callback. The uid argument is
 * never sent. Both list requests pass an empty string as their last field.
 */
package app.net;

import com.nortanex.httpclient.model.request.ForbiddenReq;
import com.nortanex.httpclient.model.request.ForbiddenUserListReq;
import com.nortanex.httpclient.model.request.ManagerListReq;
import com.nortanex.httpclient.model.response.ForbiddenResp;
import com.nortanex.httpclient.model.response.ForbiddenUserListResp;
import com.nortanex.httpclient.model.response.ManagerListResp;

/**
 * The group's mute calls on the server; the caller's session says who acts.
 */
public class ForbiddenApi extends ForbiddenPresenter {
    public ForbiddenApi() {
        super(false);
    }

    /** Mutes uids ("1,2") for seconds (mode "1"), or lets them speak again (mode "2"). */
    @Override
    public void forbidUser(String uid, String uids, String groupId, String seconds, String mode, BaseRespCallback<ForbiddenResp> callback) {
        // The request's argument order differs from this method's: group, uids, seconds, then
        // mode.
        new ForbiddenReq(groupId, uids, seconds, mode).setCancelTag(this).executeAsync(callback);
    }

    /** One page of the muted members. */
    @Override
    public void listForbiddenUsers(String uid, String groupId, String page, BaseRespCallback<ForbiddenUserListResp> callback) {
        // The page is sent as the caller's string, unchanged.
        new ForbiddenUserListReq(groupId, page, "").setCancelTag(this).executeAsync(callback);
    }

    @Override
    public void listManagers(String groupId, BaseRespCallback<ManagerListResp> callback) {
        new ManagerListReq(groupId, "").setCancelTag(this).executeAsync(callback);
    }
}
