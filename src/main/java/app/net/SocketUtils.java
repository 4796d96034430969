/*
 * Closes a socket while swallowing any IOException; a null socket is skipped, so the call fits
 * cleanup paths.
 */
package app.net;

import java.io.IOException;
import java.net.Socket;

public class SocketUtils {
    public static void closeQuietly(Socket socket) {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
    }
}
