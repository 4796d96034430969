/* Stand-in for OkGo's CacheMode (OkGo is not served): how a request uses the response cache. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only. */
    NO_CACHE,
    /** Network only; the HTTP layer's own rules decide. */
    DEFAULT,
    /** Network first; the cached response when the network fails. */
    REQUEST_FAILED_READ_CACHE,
    /** The cached response if there is one, else the network. */
    IF_NONE_CACHE_REQUEST,
    /** The cached response first, then the network. */
    FIRST_CACHE_THEN_REQUEST
}
