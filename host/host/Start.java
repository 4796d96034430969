/*
 * The start command's host: Robolectric stands in for the device. Starts the stand-in server, then
 * the app through its launcher intent, follows each activity the app starts in turn, and prints what
 * the last screen shows.
 */
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import standin.Server;

public class Start {
    public static void main(String[] args) throws Exception {
        // Set before the server starts and before Device runs, so it is already in place when the
        // app's code comes up.
        System.setProperty("tio.api", "http://127.0.0.1:" + Server.httpPort());
        Server server = Server.start();
        try {
            Result result = JUnitCore.runClasses(Device.class);
            result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        } finally {
            // Stopped in finally, so the server goes down even if running the test throws.
            server.stop();
        }
        System.exit(0);
    }
}
