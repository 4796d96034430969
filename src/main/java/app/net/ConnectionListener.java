package app.net;

/**
 * Hears of a connection's writer; SocketCallback adds the reader's and the handshake's events.
 */
public interface ConnectionListener<P extends Packet> extends SendListener<P> {
}
