/*
 * Wraps a stream so that every read is counted against an expected byte count, and running out
 * early raises an IOException instead of a quiet end of stream. All three read methods pass their
 * results through onBytesRead, which keeps the running total in bytesRead.
 */
package app.net;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 基于InputStream套一层，目的是从InputStream使用Content-Length规定的字节数读取数据，
 * 流结束时读取的数据如果少于Content-Length规定的字节数，就会抛出IOException。
 */
public final class ContentLengthInputStream extends FilterInputStream {
    public final long contentLength;
    public int bytesRead;

    @NonNull
    public static InputStream obtain(@NonNull InputStream other, long contentLength) {
        return new ContentLengthInputStream(other, contentLength);
    }

    public ContentLengthInputStream(@NonNull InputStream in, long contentLength) {
        super(in);
        this.contentLength = contentLength;
    }

    /**
     * 返回基于Content-Length的剩余字节数与底层流可用字节数中的较大值
     */
    @Override
    public synchronized int available() throws IOException {
        // With contentLength 100 and 40 bytes read, this reports at least 60 even when the wrapped
        // stream has nothing buffered.
        return (int) Math.max(contentLength - bytesRead, in.available());
    }

    /**
     * 累加实际读取的字节数
     */
    public final int onBytesRead(int read) throws IOException {
        // A zero count still counts as a normal read. Only a negative result means end of stream,
        // and it is an error only while bytes are still owed, so a -1 after the full length passes
        // through.
        if (read >= 0) {
            bytesRead += read;
        } else if (contentLength - bytesRead > 0) {
            // 流已结束，但还没有读满 contentLength 个字节
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + contentLength
                    + ", but read: " + bytesRead);
        }
        return read;
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // super.read returns the byte's value, not a count, so it is mapped to 1 for a byte and to
        // -1 for end of stream.
        onBytesRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Delegates to the three-argument form so counting happens in one place.
        return read(buffer, 0 /*offset*/, buffer.length /*length*/);
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        onBytesRead(read);
        return read;
    }
}
