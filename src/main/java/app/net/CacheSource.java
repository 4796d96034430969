/*
 * Abstracts a seekable byte source with a known length; every operation may throw
 * ProxyCacheException.
 */
package app.net;

import com.danikula.videocache.ProxyCacheException;

public interface CacheSource {

    int read(byte[] buffer) throws ProxyCacheException;

    void seek(long position) throws ProxyCacheException;

    long length() throws ProxyCacheException;

    void close() throws ProxyCacheException;
}
