/*
 * Frames IM packets for the socket and back: encode writes one ImPacket, read pulls one whole
 * frame off a stream, and decode splits that frame into command and body.
 */
package app.net;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * IM framing: a 4-byte big-endian length of what follows, a 2-byte command, the body as UTF-8 JSON.
 */
public class PacketCodec implements PacketEncoder<ImPacket> {
    @Override
    public ByteBuffer encode(ImPacket packet) {
        byte[] body = packet.body.getBytes(StandardCharsets.UTF_8);
        // The length field counts the command and body but not itself: a 2-byte body such as "{}"
        // gives an 8-byte buffer whose first int is 4.
        ByteBuffer buffer = ByteBuffer.allocate(6 + body.length);
        buffer.putInt(2 + body.length).putShort(packet.command).put(body);
        return buffer;
    }

    /** Reads one frame, without its length. */
    public ByteBuffer read(DataInputStream in) throws IOException {
        // readFully blocks until the whole frame is in, and throws EOFException if the stream ends
        // first.
        byte[] frame = new byte[in.readInt()];
        in.readFully(frame);
        return ByteBuffer.wrap(frame);
    }

    public ImPacket decode(ByteBuffer frame) {
        short command = frame.getShort();
        // The body is read from the backing array starting after the command, so frame must be
        // array-backed with array offset 0, as the buffers from read are.
        return new ImPacket(command, new String(frame.array(), frame.position(), frame.remaining(), StandardCharsets.UTF_8));
    }
}
