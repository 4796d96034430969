/*
 * Picks a message from the response's exception: one fixed text for timeouts, another for refused
 * connections or unknown hosts, and otherwise the exception's own message.
 */
package app.net;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The message shown for a call that got no usable reply.
 */
public class ErrorMessages {
    public static String fromResponse(ApiResponse<?> response) {
        Throwable e = response.getException();
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败";
        }
        // Both a missing exception and an exception without a message fall back to the general
        // failure text.
        return e != null && e.getMessage() != null ? e.getMessage() : "请求失败";
    }
}
