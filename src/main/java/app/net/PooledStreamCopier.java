/*
 * Copies an input stream into an output stream through a single buffer borrowed from a pool, and
 * returns the total number of bytes moved. Neither stream is closed or flushed.
 */
package app.net;

import com.facebook.common.internal.VisibleForTesting;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PooledStreamCopier {
    public final int bufferSize;

    public final BufferPool bufferPool;

    public PooledStreamCopier(BufferPool bf) {
        // The default buffer size is 16384 bytes.
        this(bf, 16384);
    }

    @VisibleForTesting
    public PooledStreamCopier(BufferPool bf, int size) {
        Checks.checkArgument(size > 0);
        this.bufferSize = size;
        this.bufferPool = bf;
    }

    public long copy(InputStream from, OutputStream to) throws IOException {
        byte[] buffer = this.bufferPool.get(this.bufferSize);
        try {
            long count = 0;
            while (true) {
                // Reads at most bufferSize bytes at a time, even if the pool hands back a larger
                // array. A read of 0 adds nothing and the loop goes on.
                int bytesRead = from.read(buffer, 0, this.bufferSize);
                if (bytesRead == -1) {
                    return count;
                }
                to.write(buffer, 0, bytesRead);
                count += (long) bytesRead;
            }
        } finally {
            // The buffer goes back to the pool even when a read or a write throws.
            this.bufferPool.release(buffer);
        }
    }
}
