/*
 * Base for loaders that take a uri, a retry count and a strict-mode thread policy and return an
 * int; onRetry does nothing unless overridden, and toString gives the concrete class name.
 */
package app.net;

import android.os.StrictMode;

import java.io.IOException;

public abstract class Worker {

    public abstract int loadWithPolicy(String uri, int retryTimes, StrictMode.ThreadPolicy policy) throws IOException;

    public void onRetry(int currentAttemptNo) throws IOException {
    }

    @Override
    public String toString() {
        return getClass().getName();
    }

}
