package app.net;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide request options whose static factories each create new options and set one property: the
 * resource class to decode, the decode format, or a signature key. Each returns that options
 * object, so more setters can be chained.
 */
public class TypedRequestBuilder extends BaseRequestOptions<TypedRequestBuilder> {

    @SuppressWarnings({"unused", "deprecation"})
    @CheckResult
    @NonNull
    public static TypedRequestBuilder ofClass(@NonNull Class<?> resourceClass) {
        return new TypedRequestBuilder().decode(resourceClass);
    }

    @SuppressWarnings({"unused", "deprecation"})
    @CheckResult
    @NonNull
    public static TypedRequestBuilder ofDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return new TypedRequestBuilder().format(decodeFormat);
    }

    @SuppressWarnings({"unused", "deprecation"})
    @CheckResult
    @NonNull
    public static TypedRequestBuilder ofKey(@NonNull Key key) {
        // The key is used as the request's signature, so requests with different keys are cached
        // apart.
        return new TypedRequestBuilder().signature(key);
    }

}
