/*
 * Cache store that keeps nothing. put and release do nothing, and get always returns null, so
 * every lookup misses.
 */
package app.net;

public class NoOpCache implements CacheStore {
    @Override
    public void put(String key, CacheEntry cache) {

    }

    @Override
    public CacheEntry get(String key) {
        return null;
    }

    @Override
    public void release() {

    }
}
