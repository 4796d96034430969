/*
 * Declares the friendship calls as callbacks. checkFriend answers with a code through a simple
 * callback, while the two deleted-friend calls pass the server's whole response to a
 * BaseRespCallback.
 */
package app.net;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.FindFriendListReq;
import com.nortanex.httpclient.model.request.FindFriendReq;
import com.nortanex.httpclient.model.response.FindFriendListResp;

/**
 * Friendship requests: is someone a friend, and the deleted friends (list them, take one back).
 */
public interface FriendApi {
    /** Answers 1 when uid is a friend (or the user), else another code. */
    void checkFriend(int uid, BaseModel.SimpleApiCallback<Integer> callback);

    void findFriend(FindFriendReq req, BaseRespCallback<BaseResp<Object>> callback);

    /**
     * The request object carries the query; the response arrives typed as FindFriendListResp.
     */
    void findFriendList(FindFriendListReq req, BaseRespCallback<FindFriendListResp> callback);
}
