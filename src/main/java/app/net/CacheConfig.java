/*
 * A shared single instance whose default cache mode is fixed at NO_CACHE. There is no setter, so
 * every caller reads NO_CACHE.
 */
package app.net;

import com.lzy.okgo.cache.CacheMode;

/**
 * The cache mode that new requests start with.
 */
public class CacheConfig {
    private static final CacheConfig INSTANCE = new CacheConfig();
    private final CacheMode defaultCacheMode = CacheMode.NO_CACHE;

    public static CacheConfig getInstance() {
        return INSTANCE;
    }

    public CacheMode getDefaultCacheMode() {
        return defaultCacheMode;
    }
}
