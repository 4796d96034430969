/*
 * Its onSuccess ignores the data; failure handling is whatever ApiCallback provides.
 */
package app.net;

/**
 * A request callback for callers that care only how a call fails, or not at all.
 */
public class ReqCallback<T> extends ApiCallback<T> {
    @Override
    public void onSuccess(T data) {
    }
}
