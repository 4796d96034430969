/*
 * Provides a shared FutureSupplier that always returns false and a factory for suppliers that
 * return one captured value.
 */
package app.net;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.STRICT)
public class Suppliers {
    public static final FutureSupplier<Boolean> falseSupplier = new FutureSupplier<Boolean>() {
        @Override
        public Boolean get() {
            return false;
        }
    };

    /**
     * The same captured reference is returned on every get.
     */
    public static <T> FutureSupplier<T> constantSupplier(final T value) {
        return new FutureSupplier<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }
}
