/*
 * Handles friend and group applications: agree and agreeWithNote go through the repository, while
 * reject sends its own request. Each method shows the dialog first, and the caller's callback
 * always gets onSuccess or onFailure, followed by onFinish.
 */
package app.net;

import android.content.Context;

import com.nortanex.httpclient.model.request.IgnoreApplyReq;
import com.nortanex.httpclient.model.response.DealApplyResp;

/**
 * Answers applications with a progress dialog up while the answer is on its way.
 */
public class ApplyHelper {
    /**
     * Asked for a context each time the dialog is shown, so the helper holds no context of its
     * own.
     */
    public interface ContextSource {
        Context get();
    }

    private final ContextSource contextSource;
    private final ApplyRepository repository = new ApplyRepositoryImpl();

    public ApplyHelper(ContextSource contextSource) {
        this.contextSource = contextSource;
    }

    /** Agrees to a friend application. */
    public void agree(String friendUid, String applyId, ApplyApi.ApplyCallback callback) {
        ProgressHelper.show(contextSource.get(), "处理中...");
        repository.dealApply(friendUid, applyId, relay(callback));
    }

    /** Agrees to a group application (the group's id, the inviter's uid, the application's id). */
    public void agreeWithNote(String groupId, String fromUid, String applyId, ApplyApi.ApplyCallback callback) {
        ProgressHelper.show(contextSource.get(), "处理中...");
        repository.groupApply(applyId, relay(callback));
    }

    /** Turns a group application down. */
    public void reject(String groupId, String fromUid, String applyId, ApplyApi.ApplyCallback callback) {
        ProgressHelper.show(contextSource.get(), "处理中...");
        IgnoreApplyReq req = new IgnoreApplyReq(applyId);
        req.setCancelTag(this);
        // Uses BaseRespCallback directly, so a failure is not toasted; the dialog comes down in
        // onFinish, after the caller has already heard success or failure.
        req.executeAsync(new BaseRespCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The ignore reply carries no data, so the caller gets an empty DealApplyResp.
                callback.onSuccess(new DealApplyResp());
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onFinish() {
                ProgressHelper.dismiss();
                callback.onFinish();
            }
        });
    }

    /** Takes the progress dialog down and cancels what is still on its way. */
    public void release() {
        ProgressHelper.dismiss();
        // Cancels calls tagged with this helper, as reject's are, and any tagged with the
        // repository.
        ApiClient.cancel(this);
        ApiClient.cancel(repository);
    }

    private BaseModel.SimpleApiCallback<DealApplyResp> relay(ApplyApi.ApplyCallback callback) {
        return new BaseModel.SimpleApiCallback<DealApplyResp>() {
            @Override
            public void onSuccess(DealApplyResp data) {
                // The dialog is dismissed before the caller hears the result, and onFinish always
                // follows onSuccess or onError's onFailure.
                ProgressHelper.dismiss();
                callback.onSuccess(data);
                callback.onFinish();
            }

            @Override
            public void onError(String msg) {
                ProgressHelper.dismiss();
                callback.onFailure(msg);
                callback.onFinish();
            }
        };
    }
}
