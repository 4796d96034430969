/*
 * One callback per answer: onSuccess must be implemented, while failure and finish do nothing
 * unless overridden.
 */
package app.net;

import com.nortanex.httpclient.model.response.DealApplyResp;

/**
 * How an answer to an application ends.
 */
public interface ApplyApi {
    abstract class ApplyCallback {
        public abstract void onSuccess(DealApplyResp resp);

        public void onFailure(String msg) {
        }

        public void onFinish() {
        }
    }
}
