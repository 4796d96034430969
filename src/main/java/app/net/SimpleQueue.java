/*
 * Minimal queue contract: offer takes a non-null value, and poll may return null or throw.
 */
package app.net;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public interface SimpleQueue<T> {

    boolean offer(@NonNull T value);

    @Nullable
    T poll() throws Exception;

    void clear();

    boolean isEmpty();
}
