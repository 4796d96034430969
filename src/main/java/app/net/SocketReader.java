/*
 * Runs on its own thread, decoding frames from the socket's input stream with the callback's codec
 * and passing each one to onBinaryMessage, in order. Any exception ends the loop. The reader then
 * marks itself stopped and closes the socket. It reports onClosed if close() was called first, and
 * onError with the exception otherwise.
 */
package app.net;

import java.io.DataInputStream;
import java.net.Socket;

/**
 * Reader thread: hands each frame that arrives on the socket to the callback, in order.
 */
public class SocketReader<P extends Packet> extends SocketThread {
    private final Socket socket;
    private final SocketCallback<P> callback;

    public SocketReader(Socket socket, SocketCallback<P> callback) {
        this.socket = socket;
        this.callback = callback;
    }

    @Override
    public void run() {
        setRunning(true);
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                // The loop has no exit condition, so only an exception leaves it. That includes an
                // exception thrown by onBinaryMessage itself, which also ends reading.
                callback.onBinaryMessage(callback.getCodec().read(in));
            }
        } catch (Exception e) {
            setRunning(false);
            SocketUtils.closeQuietly(socket);
            // isClosed is true only after close() on this thread. A stop that was asked for
            // therefore counts as a close, and anything else counts as an error.
            if (isClosed()) {
                callback.onClosed();
            } else {
                callback.onError(e);
            }
        }
    }
}
