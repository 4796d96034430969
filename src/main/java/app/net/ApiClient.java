/*
 * Requests travel over one shared OkHttp client and come back either synchronously (the observe
 * methods) or through a callback (the execute methods). Both paths share an in-memory reply cache
 * keyed by URL and params, which each cache mode reads in its own way. Every call carries the
 * cookies kept by SavedCookies, and calls can be cancelled by the cancel tag their request set.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.base.Request;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a request's params as a form (multipart when it has files) to its URL and hands the
 * converted reply to the callback on the main thread. The server's address is the setting
 * "tio.api", by default this machine.
 */
public class ApiClient {
    /**
     * All calls go through one client, so they share its dispatcher and the persisted cookie jar;
     * cancel finds calls only in this dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().cookieJar(new SavedCookies()).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Last good reply of each request, by URL and params, for the cache modes that read it. */
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    public static String getBaseUrl() {
        // Read on every call, so a change to the system property takes effect on the next request;
        // without it, the loopback address on port 18080 is used.
        return System.getProperty("tio.api", "http://127.0.0.1:18080");
    }

    /** The Cookie header the app's calls carry (its session), which the IM handshake presents too. */
    public static String getCookieHeader() {
        StringBuilder header = new StringBuilder();
        // Asks the jar for the cookies that match the base URL; for example cookies a=1 and b=2
        // give "a=1; b=2", and no cookies give an empty string.
        for (Cookie cookie : CLIENT.cookieJar().loadForRequest(HttpUrl.get(getBaseUrl()))) {
            if (header.length() > 0) header.append("; ");
            header.append(cookie.name()).append('=').append(cookie.value());
        }
        return header.toString();
    }

    /**
     * Blocks until the reply arrives, so it belongs off the main thread; the request's own cache
     * mode decides whether a cached reply is used.
     */
    public static <D> ApiResponse<BaseResp<D>> observe(BaseReq<D> req) {
        return call(req, req.getCacheMode());
    }

    /**
     * Returns the cached reply without any network call when one exists.
     */
    public static <D> ApiResponse<BaseResp<D>> observeCached(BaseReq<D> req) {
        return call(req, CacheMode.IF_NONE_CACHE_REQUEST);
    }

    public static <D> ApiResponse<BaseResp<D>> observeNoCache(BaseReq<D> req) {
        return call(req, CacheMode.NO_CACHE);
    }

    public static <D> void executeAsync(BaseReq<D> req, BaseRespCallback<D> callback) {
        execute(req, req.getCacheMode(), callback);
    }

    public static <D> void executeCachedAsync(BaseReq<D> req, BaseRespCallback<D> callback) {
        execute(req, CacheMode.FIRST_CACHE_THEN_REQUEST, callback);
    }

    public static <D> void executeNoCacheAsync(BaseReq<D> req, BaseRespCallback<D> callback) {
        execute(req, CacheMode.NO_CACHE, callback);
    }

    /** Cancels the calls whose requests carry this cancel tag. */
    public static void cancel(Object tag) {
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    @SuppressWarnings("unchecked")
    private static <D> ApiResponse<BaseResp<D>> call(BaseReq<D> req, CacheMode mode) {
        // A cache hit under IF_NONE_CACHE_REQUEST answers at once; every other mode goes to the
        // network and keeps the cached reply only as a fallback.
        String key = cacheKey(req);
        BaseResp<D> cached = (BaseResp<D>) CACHE.get(key);
        if (cached != null && mode == CacheMode.IF_NONE_CACHE_REQUEST) {
            return ApiResponse.success(cached);
        }
        try (Response response = CLIENT.newCall(build(req)).execute()) {
            BaseResp<D> body = new BaseRespConverter<D>(req.getResponseType()).convertResponse(checkHttp(response));
            // A reply that fails this check throws here, so it is never cached.
            RespChecker.check(body);
            CACHE.put(key, body);
            return ApiResponse.success(body);
        } catch (Throwable e) {
            // Any failure (HTTP, I/O, conversion or check) returns the cached reply when one
            // exists and the mode is not NO_CACHE; for example, FIRST_CACHE_THEN_REQUEST with an
            // entry yields success with the old body.
            return cached != null && mode != CacheMode.NO_CACHE ? ApiResponse.success(cached) : ApiResponse.error(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <D> void execute(BaseReq<D> req, CacheMode mode, BaseRespCallback<D> callback) {
        callback.setDataType(req.getResponseType());
        String key = cacheKey(req);
        BaseResp<D> cached = (BaseResp<D>) CACHE.get(key);
        // onStart always comes first, and every path below ends with exactly one onFinish; cache
        // hits here run on the caller's thread.
        callback.onStart(new Request<>(req.getUrl()));
        // Under IF_NONE_CACHE_REQUEST a hit ends the call here; under FIRST_CACHE_THEN_REQUEST the
        // cached reply is delivered and the network call still follows.
        if (cached != null && (mode == CacheMode.IF_NONE_CACHE_REQUEST || mode == CacheMode.FIRST_CACHE_THEN_REQUEST)) {
            callback.onCacheResponse(ApiResponse.success(cached));
            if (mode == CacheMode.IF_NONE_CACHE_REQUEST) {
                callback.onFinish();
                return;
            }
        }
        CLIENT.newCall(build(req)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closes the response once it is converted; an HTTP or conversion error goes to
                // deliver with its exception.
                try (Response r = response) {
                    BaseResp<D> body = callback.convertResponse(checkHttp(r));
                    // Stored whatever the mode, so even NO_CACHE calls refresh the cache for later
                    // calls.
                    CACHE.put(key, body);
                    deliver(null, body);
                } catch (Throwable e) {
                    deliver(e, null);
                }
            }

            private void deliver(Throwable e, BaseResp<D> body) {
                // Every outcome moves to the main thread; only REQUEST_FAILED_READ_CACHE turns a
                // failure into the cached reply, so FIRST_CACHE_THEN_REQUEST reports the error
                // even after it delivered the cache.
                MAIN.post(() -> {
                    if (e == null) {
                        callback.onResponse(ApiResponse.success(body));
                    } else if (cached != null && mode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                        callback.onCacheResponse(ApiResponse.success(cached));
                    } else {
                        callback.onErrorResponse(ApiResponse.error(e));
                    }
                    callback.onFinish();
                });
            }
        });
    }

    private static Response checkHttp(Response response) throws IOException {
        // Any status outside 2xx, such as 404, becomes IOException "HTTP 404" and then takes the
        // same path as a network failure.
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        return response;
    }

    private static okhttp3.Request build(BaseReq<?> req) {
        Map<String, File> files = req.getFileParams();
        RequestBody body;
        // Without files the params go as a URL-encoded form; a single file turns the whole body
        // into multipart, sent as a generic binary type.
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : req.getParams().entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : req.getParams().entrySet()) {
                if (e.getValue() != null) multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(e.getValue(), MediaType.get("application/octet-stream")));
            }
            body = multipart.build();
        }
        // Always POST; the cancel tag becomes the OkHttp tag that cancel compares against.
        return new okhttp3.Request.Builder().url(req.getUrl()).tag(req.getCancelTag()).post(body).build();
    }

    private static String cacheKey(BaseReq<?> req) {
        // Uses the params map's printed form, so two requests share an entry only when URL and
        // printed params are identical.
        return req.getUrl() + "?" + req.getParams();
    }

    /** The server's cookies (its session among them), kept in preferences so they outlive the process. */
    static class SavedCookies implements CookieJar {
        private static SharedPreferences prefs() {
            return AppContext.getApp().getSharedPreferences("cookies", Context.MODE_PRIVATE);
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            SharedPreferences.Editor editor = prefs().edit();
            for (Cookie c : cookies) {
                String key = c.name() + "|" + c.domain();
                // A cookie that has already expired, the form a server uses to delete one, removes
                // the stored entry instead of saving it.
                if (c.expiresAt() < System.currentTimeMillis()) {
                    editor.remove(key);
                } else {
                    editor.putString(key, c.toString());
                }
            }
            editor.apply();
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
                // The domain is the part of the key after the first '|'; a plain http URL on that
                // host is rebuilt only so Cookie.parse accepts the stored text.
                String domain = e.getKey().substring(e.getKey().indexOf('|') + 1);
                Cookie c = Cookie.parse(new HttpUrl.Builder().scheme("http").host(domain).build(), (String) e.getValue());
                // Skips entries that fail to parse, don't match the request URL, or have expired
                // since saving; expired entries stay stored until overwritten.
                if (c != null && c.matches(url) && c.expiresAt() >= System.currentTimeMillis()) {
                    cookies.add(c);
                }
            }
            return cookies;
        }
    }
}
