package app.net;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * 通过object的toString返回的字符串生成的摘要存储的对象
 */
public final class ObjectKey implements Key {
    public final Object object;

    /**
     * 创建一个key对象
     * Create an instance of {@link ObjectKey} representing the given {@code object}.
     * @param object 需要作为key的对象 The Object to sign as a key.
     */
    public ObjectKey(@NonNull Object object) {

        Preconditions.checkNotNull(object);
        this.object = object;
    }

    /**
     * 更新当前key的摘要
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        // The digest is built from toString(), while equals and hashCode use the wrapped object,
        // so two equal objects with different toString() text give different digests.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    /**
     * 判断是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            // Keys wrapping equal objects are equal, whatever ObjectKey instances hold them.
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {

        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
