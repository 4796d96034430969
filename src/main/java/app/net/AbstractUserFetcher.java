package app.net;

public abstract class AbstractUserFetcher extends BaseModel {
    /**
     * The flag is not stored or used; every subclass behaves the same whatever is passed.
     */
    public AbstractUserFetcher(boolean autoLoading) {
    }

    public abstract void requestMergeRecord(String mergeForward, String mergeTitle, BaseModel.SimpleApiCallback<MessageHistoryResult> callback);

    public abstract void requestMemberRecord(String uid, String keyword, String groupId, BaseModel.SimpleApiCallback<MessageHistoryResult> callback);

    /** Stops what is still running; nothing is reported after it. */
    public void release() {
    }
}
