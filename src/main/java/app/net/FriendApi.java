package app.net;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.FindFriendListReq;
import com.nortanex.httpclient.model.request.FindFriendReq;
import com.nortanex.httpclient.model.response.FindFriendListResp;

/**
 * The deleted-friend requests: list them, take one back.
 */
public interface FriendApi {
    void findFriend(FindFriendReq req, BaseRespCallback<BaseResp<Object>> callback);

    void findFriendList(FindFriendListReq req, BaseRespCallback<FindFriendListResp> callback);
}
