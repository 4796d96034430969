package app.net;

public abstract class AbstractUserFetcher extends BaseModel {
    /**
     * The flag is not stored or used; every subclass behaves the same whatever is passed.
     */
    public AbstractUserFetcher(boolean b) {
    }

    public abstract void requestUserInfo(String uid, String groupId, BaseModel.SimpleApiCallback<MessageHistoryResult> simpleApiCallback);

    public abstract void requestGroupMember(String uid, String mBizId, String nickname, BaseModel.SimpleApiCallback<MessageHistoryResult> callback);

    /** Stops what is still running; nothing is reported after it. */
    public void release() {
    }
}
