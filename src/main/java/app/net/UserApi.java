/*
 * Runs a register request with the activity as cancel tag and reports the full BaseResp, not just
 * its data, to an HttpCallback.
 */
package app.net;

import android.app.Activity;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.RegisterReq;
import com.nortanex.httpclient.model.response.RegisterResp;

/**
 * Account calls that hand the whole reply to an HttpCallback.
 */
public class UserApi {
    public static void register(Activity activity, RegisterReq req, HttpCallback<BaseResp<RegisterResp>> callback) {
        req.setCancelTag(activity).executeAsync(new BaseRespCallback<RegisterResp>() {
            @Override
            public void onSuccess(RegisterResp data) {
                // response is the whole reply inherited from the callback; data is not forwarded
                // separately.
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(String msg) {
                // A failure whose response still reports isSuccessful is passed on as success;
                // only the rest reach onError.
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }
}
