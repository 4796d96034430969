/*
 * Turns an OkHttp reply into the server's envelope. The whole body is read as text and parsed by
 * one shared Gson against the Type given at construction. That Type should describe BaseResp<T>.
 */
package app.net;

import com.google.gson.Gson;
import com.nortanex.httpclient.model.BaseResp;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses a reply body with Gson into the request's declared response type.
 */
public class BaseRespConverter<T> {
    private static final Gson GSON = new Gson();
    private final Type type;

    public BaseRespConverter(Type type) {
        this.type = type;
    }

    public BaseResp<T> convertResponse(Response response) throws Throwable {
        return GSON.fromJson(response.body().string(), type);
    }
}
