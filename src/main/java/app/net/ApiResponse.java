/*
 * Carries either a body or an exception; isSuccessful checks only that the exception is null, so
 * success(null) counts as success with a null body.
 */
package app.net;

/**
 * The outcome of one HTTP call: the converted body, or the exception that ended it.
 */
public class ApiResponse<T> {
    private final T body;
    private final Throwable exception;

    /**
     * Private so that only the two factories create instances, and each sets exactly one side.
     */
    private ApiResponse(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> ApiResponse<T> success(T body) {
        return new ApiResponse<>(body, null);
    }

    public static <T> ApiResponse<T> error(Throwable exception) {
        return new ApiResponse<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
