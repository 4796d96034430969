/*
 * Redeclares poll from SimpleQueue as nullable, so callers must handle a null result.
 */
package app.net;

import io.reactivex.annotations.Nullable;

public interface PollableQueue<T> extends SimpleQueue<T> {
    @Nullable
    @Override
    T poll();
}
