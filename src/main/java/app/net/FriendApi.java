package app.net;

/**
 * Friendship questions asked of the server.
 */
public interface FriendApi {
    /** Answers 1 when uid is a friend (or the user), else another code. */
    void checkFriend(int uid, ApiCallback2.SimpleApiCallback<Integer> callback);
}
