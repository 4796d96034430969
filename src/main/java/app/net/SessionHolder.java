/*
 * Keeps one process-wide token in a static field that any code can read or replace.
 */
package app.net;

public class SessionHolder {
    public static String token;
    public static synchronized String getToken() {
        return token;
    }

    public static void setToken(String token) {
        SessionHolder.token = token;
    }
}
