/*
 * Base class for every typed request. A subclass supplies the response Type and the path, and may
 * add to the parameter maps. The inherited observe and execute methods then hand the request
 * object itself to ApiClient: either as an ApiResponse wrapping BaseResp<Data>, or through a
 * BaseRespCallback. Cache mode and cancel tag are per-instance state, set fluently before
 * dispatch.
 */
package com.nortanex.httpclient.model;

import com.lzy.okgo.cache.CacheMode;

import java.io.File;
import java.lang.reflect.Type;

import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.BaseRespCallback;
import app.net.CacheConfig;

public abstract class BaseReq<Data> {

    /**
     * Read from the CacheConfig singleton when each request is constructed, so changing the
     * default later does not affect requests already built.
     */
    private CacheMode mCacheMode = CacheConfig.getInstance().getDefaultCacheMode(); // 默认缓存策略
    private Object mCancelTag;

    public abstract Type getResponseType();

    /**
     * Returns a fresh map from TioMap.getParamMap(), and subclasses append their own keys onto it.
     * Requests with no extra keys return it unchanged.
     */
    public TioMap<String, String> getParams() {
        return TioMap.getParamMap();
    }

    public TioMap<String, File> getFileParams() {
        return TioMap.getFileMap();
    }

    public CacheMode getCacheMode() {
        return mCacheMode;
    }

    /**
     * Returns this so calls chain, e.g. req.setCacheMode(mode).setCancelTag(tag).executeAsync(cb).
     */
    public BaseReq<Data> setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    public Object getCancelTag() {
        return mCancelTag;
    }

    public BaseReq<Data> setCancelTag(Object cancelTag) {
        mCancelTag = cancelTag;
        return this;
    }

    public String getBaseUrl() {
        return ApiClient.getBaseUrl();
    }

    public abstract String getPath();

    /**
     * Plain concatenation with no separator, so getPath must begin with a slash;
     * "/mytio/chat/actChat.tio_x" is appended directly after the base URL.
     */
    public String getUrl() {
        return getBaseUrl() + getPath();
    }

    // region 响应式

    public ApiResponse<BaseResp<Data>> observe() {
        return ApiClient.observe(this);
    }

    public ApiResponse<BaseResp<Data>> observeCached() {
        return ApiClient.observeCached(this);
    }

    public ApiResponse<BaseResp<Data>> observeNoCache() {
        return ApiClient.observeNoCache(this);
    }

    // endregion

    // region 回调式

    public void executeAsync(BaseRespCallback<Data> callback) {
        ApiClient.executeAsync(this, callback);
    }

    public void executeCachedAsync(BaseRespCallback<Data> callback) {
        ApiClient.executeCachedAsync(this, callback);
    }

    public void executeNoCacheAsync(BaseRespCallback<Data> callback) {
        ApiClient.executeNoCacheAsync(this, callback);
    }

    // endregion
}
