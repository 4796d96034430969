package app.net;

/**
 * Hears the raw outcome of a call made through HttpHelper: the reply, or the failure that ended
 * it, which is logged; then onFinish.
 */
public abstract class HttpCallback<T> {
    public abstract void onSuccess(Response2<T> response);

    public void onError(Response2<T> response) {
        Logger.e(String.valueOf(response.getException()));
    }

    public void onFinish() {
    }
}
