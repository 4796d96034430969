package app.net;

/**
 * The outcome of one HTTP call: the converted body, or the exception that ended it.
 */
public class Response2<T> {
    private final T body;
    private final Throwable exception;

    private Response2(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response2<T> success(T body) {
        return new Response2<>(body, null);
    }

    public static <T> Response2<T> error(Throwable exception) {
        return new Response2<>(null, exception);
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
