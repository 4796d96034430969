/*
 * Failure messages go to ToastUtil.showToastIfNotEmpty by default; subclasses only need to handle
 * success.
 */
package app.net;

/**
 * A request callback whose failures, unless a caller says otherwise, are shown as a toast.
 */
public abstract class ApiCallback<T> extends BaseRespCallback<T> {
    @Override
    public void onFailure(String msg) {
        ToastUtil.showToastIfNotEmpty(msg);
    }
}
