/*
 * Overrides n so that a null throwable fails the check before the base class handles it; create
 * returns a new empty instance.
 */
package app.net;

import com.facebook.datasource.AbstractDataSource;

public class ResultDataSource<T> extends AbstractDataSource<T> {
    public static <T> ResultDataSource<T> create() {
        return new ResultDataSource<T>();
    }

    @Override
    public boolean n(Throwable t) {
        Checks.checkNotNull(t);
        return super.n(t);
    }
}
