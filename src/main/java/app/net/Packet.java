package app.net;

/**
 * What travels on the IM socket.
 */
public interface Packet {
}
