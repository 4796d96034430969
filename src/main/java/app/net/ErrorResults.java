package app.net;

/**
 * Helpers that build futures which are already failed when handed out.
 */
public class ErrorResults {
    public static <T> FutureSupplier<TaskFuture<T>> createFailed(
        final Throwable throwable) {
        // Each get() call builds a new failed future, all carrying the same throwable.
        return new FutureSupplier<TaskFuture<T>>() {
            @Override
            public TaskFuture<T> get() {
                return failedFuture(throwable);
            }
        };
    }

    /**
     * Creates a future that resolves with a supplied exception.
     *
     * @param throwable the exception that the future "resolved" with.
     * @param <T> the type of the resulting future.
     * @return a future that will yield a throwable.
     */
    public static <T> TaskFuture<T> failedFuture(Throwable throwable) {
        ResultDataSource<T> resultDataSource = ResultDataSource.create();
        // The failure is set before returning, so callers never see this future pending.
        resultDataSource.setFailure(throwable);
        return resultDataSource;
    }
}
