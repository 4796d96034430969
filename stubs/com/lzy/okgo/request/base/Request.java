/* Stand-in for OkGo's Request (OkGo is not served): the request that a callback's onStart sees. */
package com.lzy.okgo.request.base;

public class Request<T, R extends Request> {
    private final String url;

    /**
     * Only the url is kept, whereas OkGo's Request also carries params, headers and cache
     * settings.
     */
    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
