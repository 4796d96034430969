/*
 * Runs a writer thread that drains a blocking queue of type P packets. Each packet is encoded with
 * the PacketEncoder and written to the socket's output stream, and an optional SendListener hears
 * each stage. Producers call enqueue from other threads, while run blocks in take() until a packet
 * arrives. An exception ends the loop, closes the socket, releases the fields and reports onClosed
 * or onError depending on isClosed().
 */
package app.net;

import androidx.annotation.Nullable;

import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

public class SocketWriter<P extends Packet> extends SocketThread {
    public Socket socket = null;
    public PacketEncoder<P> encoder = null;
    public LinkedBlockingQueue<P> sendQueue = null;
    @Nullable
    public SendListener<P> listener = null;

    public SocketWriter(@Nullable Socket socket, @Nullable PacketEncoder<P> encoder) {
        this.socket = socket;
        this.encoder = encoder;
        sendQueue = new LinkedBlockingQueue<P>();
    }

    /**
     * Drops the payload without notice when the writer is released, the payload is null or the
     * thread is closed. The queue is an unbounded LinkedBlockingQueue, so put does not wait for
     * space.
     */
    public void enqueue(P payload) {
        try {
            if (sendQueue == null)
                return;
            if (payload == null)
                return;
            if (isClosed()) {
                return;
            }
            sendQueue.put(payload);
        } catch (Exception e) {
        }
    }

    /**
     * After release, enqueue returns at once because the queue is null. Packets still queued are
     * discarded without being sent.
     */
    public final void release() {
        socket = null;
        encoder = null;
        if (sendQueue != null) {
            sendQueue.clear();
            sendQueue = null;
        }
    }

    public void setListener(@Nullable SendListener<P> listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        setRunning(true);
        if (listener != null) listener.onStarted();

        try {
            while (true) {
                P payload = sendQueue.take();
                if (listener != null) listener.onSending(payload);

                // Only a buffer with an accessible backing array is written, and the whole array
                // is sent. Otherwise the packet is reported through onSendFailed and the loop goes
                // on to the next one.
                ByteBuffer buffer = encoder.encode(payload);
                if (null != buffer && buffer.hasArray()) {
                    socket.getOutputStream().write(buffer.array());
                    socket.getOutputStream().flush();

                    if (listener != null) listener.onSent(payload);
                } else {
                    if (listener != null) listener.onSendFailed(payload);
                }
            }
        } catch (Exception e) {
            setRunning(false);
            SocketUtils.closeQuietly(socket);
            release();
            // a closed writer ends normally, anything else is reported as an error
            if (isClosed()) {
                if (listener != null) listener.onClosed();
            } else {
                if (listener != null) listener.onError(e);
            }
        }
    }

}
