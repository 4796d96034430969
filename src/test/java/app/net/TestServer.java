/*
 * Keeps one server for the whole JVM, started the first time get is called and guarded by
 * synchronized. Before starting it, get tells both the server and the app which ports to use
 * through system properties. await is how tests wait: it alternates running queued main-thread
 * work with short sleeps, so replies from background threads can be posted and handled, and it
 * treats a NullPointerException from the condition as not met yet. toast reads the newest toast's
 * text after draining the main looper.
 */
package app.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import standin.Server;

/** Starts the stand-in server once on a free port and points the app at it. */
public class TestServer {
    private static Server server;

    public static synchronized Server get() {
        if (server == null) {
            // Port 0 makes the system pick a free port; both sockets close when the try ends,
            // which frees the ports for the server to bind.
            try (ServerSocket socket = new ServerSocket(0); ServerSocket im = new ServerSocket(0)) {
                System.setProperty("standin.http", String.valueOf(socket.getLocalPort()));
                System.setProperty("standin.im", String.valueOf(im.getLocalPort()));
                // The IM port is set under two names, one read by the server and one read by the
                // app.
                System.setProperty("tio.im.port", String.valueOf(im.getLocalPort()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Server.httpPort is expected to read the property set in the try above, so this line
            // must come after it.
            System.setProperty("tio.api", "http://127.0.0.1:" + Server.httpPort());
            try {
                server = Server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until condition holds, as the app would while it waits for replies. */
    public static void await(BooleanSupplier condition) {
        // A ten-second limit, so a condition that is never met fails with timed out instead of
        // hanging the test.
        long end = System.currentTimeMillis() + 10_000;
        while (!met(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to deliver replies, which the next
                // idle then runs.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A condition that reads a screen's part not made yet (a chat page opens once its chat's info is in) is not met yet. */
    private static boolean met(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException notYet) {
            // Only NullPointerException counts as not yet; any other exception from the condition
            // propagates and fails the test.
            return false;
        }
    }

    /** The text of the latest toast, once the main thread has run what it holds (AndroidUtilCode's toasts carry it in their own view). */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // Gives null when no toast was shown; otherwise the text is read from the message view
        // inside the toast's own view, which the toast must have.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
