/*
 * Declares a handle to an asynchronous result, with state, progress, result, extras and error
 * queries, closing, and callbacks registered with an Executor.
 */
package app.net;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public interface TaskFuture<T> {
    boolean isDone();
    boolean isCancelled();
    boolean hasResult();
    float getProgress();

    @Nullable T getResult();
    @Nullable Map<String, Object> getExtras();
    @Nullable Throwable getError();
    boolean close();

    void addCallback(TaskCallback<T> callback, Executor listeningExecutor);
}
