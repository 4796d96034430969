package app.net;

import io.reactivex.annotations.NonNull;

/**
 * Callback used for interacting with {@link DisposableEmitter} during the
 * subscription process.
 *
 * @param <T> the value type
 */
public interface EmitterSubscriber<T> {

    /**
     * May throw any exception; handling it is left to whoever calls subscribe.
     */
    void subscribe(@NonNull DisposableEmitter<T> emitter) throws Exception;
}
