/*
 * Defines the callback ApiClient drives for one request. Every hook except convertResponse is
 * empty, so a subclass overrides only what it needs.
 */
package app.net;

import com.lzy.okgo.request.base.Request;

import okhttp3.Response;

/**
 * What ApiClient tells a caller about one call: onStart, then one of onResponse, onCacheResponse
 * or onErrorResponse (onCacheResponse may come before onResponse), then onFinish; all on the main
 * thread. convertResponse runs on the network thread.
 */
public abstract class BaseCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public void onResponse(ApiResponse<T> response) {
    }

    public void onCacheResponse(ApiResponse<T> response) {
    }

    public void onErrorResponse(ApiResponse<T> response) {
    }

    public void onFinish() {
    }

    /**
     * Required: turns the raw HTTP response into T and may throw.
     */
    public abstract T convertResponse(Response response) throws Throwable;
}
