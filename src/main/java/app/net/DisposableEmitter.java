/*
 * Extends RxJava's Emitter so a producer can attach a Disposable or a Cancellable and ask whether
 * disposal has happened.
 */
package app.net;

import io.reactivex.Emitter;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * 可取消的 Emitter，可以使用 isDisposed 检测是否已经取消
 * @param <T>
 */
public interface DisposableEmitter<T> extends Emitter<T> {

    /**
     * Accepts null, as the annotation allows.
     */
    void setDisposable(@Nullable Disposable disposable);

    void setCancellable(@Nullable Cancellable cancellable);

    boolean isDisposed();
}
