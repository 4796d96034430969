/*
 * A log writer whose two log methods discard their input without producing any output.
 */
package app.net;

public class SilentLogger implements LogWriter {
    public String brand = "xiaomi";

    @Override
    public void log(String message) {

    }

    @Override
    public void log(String content, Throwable t) {

    }
}
