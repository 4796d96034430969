/*
 * Turns a packet of type P into the bytes sent for it; PacketCodec does this for ImPacket.
 */
package app.net;

import java.nio.ByteBuffer;

public interface PacketEncoder<P extends Packet> {
    ByteBuffer encode(P packet);
}
