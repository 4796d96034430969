/*
 * Owns the app's single IM socket. connect opens it on a background thread; onConnected creates
 * the writer and reader and queues the handshake before starting them. A successful HandshakeResp
 * turns on sending and the heartbeat. Decoded bodies are posted to the bus for presenters. Errors
 * and a refused handshake call close, which resets every field so connect can start again.
 */
package app.net;

import com.nortanex.imclient.model.body.HandshakeReq;
import com.nortanex.imclient.model.body.HandshakeResp;
import com.nortanex.imclient.model.body.HeartbeatReq;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The app's IM connection: one socket to HostConfig's address with a writer and a reader thread.
 * The handshake presents the logged-in user's HTTP session; after it, a heartbeat runs and every
 * body received, the handshake's answer first, is posted on getEventBus().
 */
public class ImClient implements SocketCallback<ImPacket> {
    private static final ImClient INSTANCE = new ImClient();
    /**
     * A heartbeat every 30 s, the first one 30 s after the handshake.
     */
    private static final long HEARTBEAT_MS = 30_000;
    private final PacketCodec codec = new PacketCodec();
    private Socket socket;
    private SocketWriter<ImPacket> writer;
    private SocketReader<ImPacket> reader;
    private Timer heartbeat;
    /**
     * volatile because send reads it without the lock, while the reader and close change it from
     * other threads.
     */
    private volatile boolean handshake;

    public static ImClient getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return BusHub.getDefault();
    }

    public boolean isHandshake() {
        return handshake;
    }

    /** Connects for the logged-in user; does nothing with no user or while a connection stands. */
    public synchronized void connect() {
        // socket is set right away below, so a second connect while this one is still dialling
        // also returns.
        if (AppState.getUser() == null || socket != null) return;
        Socket s = new Socket();
        socket = s;
        // Socket.connect blocks, so it runs off the caller's thread.
        new Thread(() -> {
            try {
                s.connect(new InetSocketAddress(HostConfig.getHost(), HostConfig.getPort()));
                onConnected();
            } catch (IOException e) {
                onError(e);
            }
        }, "im-connect").start();
    }

    public synchronized void close() {
        // Cleared first, so send stops queuing at once.
        handshake = false;
        if (heartbeat != null) heartbeat.cancel();
        // the reader is marked closed first: the writer closes the socket as it stops, and the
        // reader must then report a close, not an error that would close the next connection
        if (reader != null) reader.close();
        if (writer != null) writer.close();
        SocketUtils.closeQuietly(socket);
        heartbeat = null;
        writer = null;
        reader = null;
        socket = null;
    }

    /** Queues packet; false when the connection has not finished its handshake. */
    public boolean send(ImPacket packet) {
        // Copied to a local because close may null the field between the check and the enqueue.
        SocketWriter<ImPacket> w = writer;
        if (!handshake || w == null) return false;
        w.enqueue(packet);
        return true;
    }

    @Override
    public synchronized void onConnected() {
        // Returns if close has cleared the socket since connect started.
        if (socket == null) return;
        writer = new SocketWriter<>(socket, codec);
        writer.setListener(this);
        reader = new SocketReader<>(socket, this);
        // Queued before the writer starts, so the handshake is the first packet sent; send refuses
        // other packets until the reply arrives.
        writer.enqueue(JsonUtils.buildPacket(new HandshakeReq(ApiClient.getCookieHeader())));
        writer.start();
        reader.start();
    }

    @Override
    public void onStarted() {
        onOpen();
    }

    @Override
    public void onOpen() {
        Logger.d("IM open: " + HostConfig.getHost() + ":" + HostConfig.getPort());
    }

    @Override
    public void onBinaryMessage(ByteBuffer buffer) {
        onReceive(codec.decode(buffer));
    }

    @Override
    public void onReceive(ImPacket payload) {
        Object body = JsonUtils.parsePacket(payload);
        // Heartbeat bodies are handled here and never reach the bus.
        if (body instanceof HeartbeatReq) {
            onPong();
            return;
        }
        if (body instanceof HandshakeResp) {
            if (!((HandshakeResp) body).ok) {
                Logger.e("IM handshake refused: " + ((HandshakeResp) body).msg);
                // A refused handshake closes the connection and is not posted.
                close();
                return;
            }
            // Enables send before the answer is posted, so bus handlers may send right away.
            onHandshake();
        }
        // Everything else that decodes, including the successful handshake answer, goes to the
        // bus; null bodies are dropped.
        if (body != null) getEventBus().post(body);
    }

    @Override
    public synchronized void onHandshake() {
        handshake = true;
        // A daemon timer, so it does not keep the process alive; close cancels it.
        heartbeat = new Timer("im-heartbeat", true);
        heartbeat.schedule(new TimerTask() {
            @Override
            public void run() {
                onPing();
            }
        }, HEARTBEAT_MS, HEARTBEAT_MS);
    }

    @Override
    public void onPing() {
        // Goes through send, so heartbeats stop once handshake is cleared.
        send(JsonUtils.buildPacket(new HeartbeatReq()));
    }

    @Override
    public void onPong() {
        Logger.d("IM heartbeat answered");
    }

    @Override
    public void onSending(ImPacket payload) {
    }

    @Override
    public void onSent(ImPacket payload) {
        Logger.d("IM sent command " + payload.command);
    }

    @Override
    public void onSendFailed(ImPacket payload) {
        Logger.e("IM send failed: command " + payload.command);
    }

    @Override
    public PacketCodec getCodec() {
        return codec;
    }

    @Override
    public void onClosed() {
        Logger.d("IM closed");
    }

    @Override
    public void onError(Exception exception) {
        Logger.e("IM error: " + exception);
        // Closes everything; a later connect call is needed to open a new connection.
        close();
    }
}
