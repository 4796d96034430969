/*
 * Declares two ways to answer an application, one taking a message id and one only the target id,
 * each reporting a DealApplyResp.
 */
package app.net;

import com.nortanex.httpclient.model.response.DealApplyResp;

/**
 * Answers applications: agreeing to a friend's, or to a group's.
 */
public abstract class ApplyRepository {
    public abstract void dealApply(String toId, String msgId, BaseModel.SimpleApiCallback<DealApplyResp> callback);

    public abstract void groupApply(String toId, BaseModel.SimpleApiCallback<DealApplyResp> callback);
}
