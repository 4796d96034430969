/*
 * Checks whether uid is a friend by sending an IsFriendReq and passing the reply to the callback's
 * request adapter.
 */
package app.net;

import com.nortanex.httpclient.model.request.IsFriendReq;

/**
 * FriendApi over the server; its requests are tagged with this instance.
 */
public abstract class AbstractFriendApi implements FriendApi {
    @Override
    public void checkFriend(int uid, BaseModel.SimpleApiCallback<Integer> callback) {
        IsFriendReq req = new IsFriendReq(String.valueOf(uid));
        // Tagged so that a cancel by this instance can drop the request.
        req.setCancelTag(this);
        req.executeAsync(callback.forRequest());
    }
}
