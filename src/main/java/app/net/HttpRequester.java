/*
 * Adapts the request library's callback to HttpCallback, so callers receive the full reply wrapper
 * rather than unpacked data or a message string.
 */
package app.net;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;

/**
 * Sends a request tagged for cancelling, and hands its whole reply to an HttpCallback.
 */
public class HttpRequester {
    public static <D> void post(Object tag, BaseReq<D> req, HttpCallback<BaseResp<D>> callback) {
        // The tag is set before sending, so the request can later be cancelled by it.
        req.setCancelTag(tag);
        req.executeAsync(new BaseRespCallback<D>() {
            @Override
            public void onResponse(ApiResponse<BaseResp<D>> response) {
                // Any response that came back reaches onSuccess, including one whose body reports
                // a failure.
                callback.onSuccess(response);
            }

            @Override
            public void onErrorResponse(ApiResponse<BaseResp<D>> response) {
                callback.onError(response);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }

            // the whole reply went to the callback above, so these are never reached
            @Override
            public void onSuccess(D data) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
