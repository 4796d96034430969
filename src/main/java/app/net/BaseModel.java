/*
 * Carries an autoLoading flag, fixed at construction and false by default. It also holds
 * SimpleApiCallback, whose forRequest adapts a caller's callback to the BaseRespCallback a request
 * reports to.
 */
package app.net;

/**
 * Base of the app's API and presenter classes that report to SimpleApiCallbacks.
 */
public abstract class BaseModel {
    /** Whether the class shows progress by itself while its requests run. */
    public final boolean autoLoading;

    public BaseModel() {
        this(false);
    }

    public BaseModel(boolean autoLoading) {
        this.autoLoading = autoLoading;
    }

    /** Hears how a call ends; a caller overrides what it cares about. */
    public static class SimpleApiCallback<T> {
        public void onSuccess(T data) {
        }

        public void onError(String msg) {
        }

        public void onFinish() {
        }

        /** This callback as the one a request reports to. */
        public BaseRespCallback<T> forRequest() {
            // Each call makes a new adapter that forwards success and finish to this callback. A
            // failure's message arrives here as onError.
            return new BaseRespCallback<T>() {
                @Override
                public void onSuccess(T data) {
                    SimpleApiCallback.this.onSuccess(data);
                }

                @Override
                public void onFailure(String msg) {
                    onError(msg);
                }

                @Override
                public void onFinish() {
                    SimpleApiCallback.this.onFinish();
                }
            };
        }
    }
}
