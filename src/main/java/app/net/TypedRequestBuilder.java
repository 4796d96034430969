package app.net;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class TypedRequestBuilder extends BaseRequestBuilder<TypedRequestBuilder> {

    @SuppressWarnings({"unused", "deprecation"})
    @CheckResult
    @NonNull
    public static TypedRequestBuilder ofClass(@NonNull Class<?> resourceClass) {
        return new TypedRequestBuilder().setResourceClass(resourceClass);
    }

    @SuppressWarnings({"unused", "deprecation"})
    @CheckResult
    @NonNull
    public static TypedRequestBuilder ofDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return new TypedRequestBuilder().setDecodeFormat(decodeFormat);
    }

    @SuppressWarnings({"unused", "deprecation"})
    @CheckResult
    @NonNull
    public static TypedRequestBuilder ofKey(@NonNull Key key) {
        return new TypedRequestBuilder().setKey(key);
    }

}
