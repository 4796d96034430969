/*
 * Predicate over non-null items; test may throw any checked exception.
 */
package app.net;

import io.reactivex.annotations.NonNull;

public interface ItemFilter<T> {

  boolean test(@NonNull T item) throws Exception;

}
