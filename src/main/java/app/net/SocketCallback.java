/*
 * Receives the events of a connection that carries packets of type P and supplies the PacketCodec
 * to use. The events cover opening, handshake and connection, each send stage, raw and decoded
 * incoming data, ping and pong, and errors.
 */
package app.net;

import java.nio.ByteBuffer;

public interface SocketCallback<P extends Packet> extends ConnectionListener<P> {
    void onOpen();

    void onSending(P payload);

    void onBinaryMessage(ByteBuffer buffer);

    void onSent(P payload);

    void onPing();

    void onReceive(P payload);

    void onPong();

    void onSendFailed(P payload);

    PacketCodec getCodec();

    void onHandshake();

    void onConnected();

    void onError(Exception exception);
}
