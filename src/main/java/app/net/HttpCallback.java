/*
 * Callback base for HttpRequester: only onSuccess must be overridden, and the others do nothing by
 * default.
 */
package app.net;

/**
 * Hears one HTTP call: onSuccess with any reply that came back (its body may still be a refusal),
 * onError when none did, then onFinish.
 */
public abstract class HttpCallback<T> {
    public abstract void onSuccess(ApiResponse<T> response);

    public void onError(ApiResponse<T> response) {
    }

    public void onFinish() {
    }
}
