/*
 * Sends friend lookup and friend list requests asynchronously, and the caller's callback receives
 * the result.
 */
package app.net;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.FindFriendListReq;
import com.nortanex.httpclient.model.request.FindFriendReq;
import com.nortanex.httpclient.model.response.FindFriendListResp;

public class FriendApiImpl extends AbstractFriendApi {
    @Override
    public void findFriend(FindFriendReq req, BaseRespCallback<BaseResp<Object>> callback) {
        // Tagging the request with this instance lets every request sent through it be cancelled
        // together by that tag.
        req.setCancelTag(this);
        req.executeAsync(callback);
    }

    @Override
    public void findFriendList(FindFriendListReq req, BaseRespCallback<FindFriendListResp> callback) {
        req.setCancelTag(this);
        req.executeAsync(callback);
    }
}
