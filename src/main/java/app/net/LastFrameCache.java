/*
 * Caches at most one bitmap reference together with its frame number, where a frame number of -1
 * means empty. Callers always get clones, which they must close themselves, while the cache closes
 * its own copy whenever it is replaced or released. An optional listener hears of each eviction
 * and each newly cached frame. Every public method is synchronized on the instance.
 */
package app.net;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public class LastFrameCache implements FrameCache {
    @GuardedBy("this")
    @Nullable
    public CloseableReference<Bitmap> bitmapRef;
    @Nullable
    public FrameCache.Listener listener;
    public int frameIndex = -1;

    @Override
    public void onFrameChanged(int frameNumber, CloseableReference<Bitmap> bitmapReference, int flag) {

    }

    @Override
    public synchronized CloseableReference<Bitmap> getFrame(int frameNumber, int loopNumber, int flag) {
        try {
            return CloseableReference.cloneOrNull(bitmapRef);
        } finally {
            releaseFrame();
        }
    }

    @Override
    public synchronized boolean containsFrame(int loopNumber) {
        // True only when the stored frame number equals the argument and the stored reference is
        // still open.
        return frameIndex == loopNumber && CloseableReference.isValid(bitmapRef);
    }

    @Override
    public synchronized void clear() {
        releaseFrame();
    }

    @Nullable
    @Override
    public synchronized CloseableReference<Bitmap> getFrameIfCached(int index) {
        if (frameIndex == index) {
            return CloseableReference.cloneOrNull(bitmapRef);
        }
        return null;
    }

    @Override
    public synchronized void cacheFrame(int frameNumber,
                                        CloseableReference<Bitmap> bitmapReference, int frameStartTimeMs) {
        // When the new and the cached reference give equal m() results, the old frame stays, no
        // listener call is made and frameNumber is ignored.
        if (bitmapReference != null && bitmapRef != null && bitmapReference.m().equals(
            bitmapRef.m())) {
            // Caching the frame with same checksum should be no-op.
            return;
        }
        CloseableReference.closeSafely(bitmapRef);
        // The eviction is reported after the old reference is closed and before the new frame is
        // stored.
        if (listener != null && frameIndex != -1) {
            listener.onFrameEvicted(this, frameIndex);
        }
        // A clone is stored so that the cache holds its own reference whether or not the caller
        // closes theirs.
        bitmapRef = CloseableReference.cloneOrNull(bitmapReference);
        if (listener != null) {
            listener.onFrameCached(this, frameNumber);
        }
        frameIndex = frameNumber;
    }

    @Nullable
    @Override
    public synchronized CloseableReference<Bitmap> peekFrame(int frameNumber) {
        // Ignores frameNumber and returns a clone of whatever frame is held, or null when empty.
        return CloseableReference.cloneOrNull(bitmapRef);
    }

    public final synchronized void releaseFrame() {
        // The listener hears of the eviction before the reference is closed and the frame number
        // is reset to -1.
        if (listener != null && frameIndex != -1) {
            listener.onFrameEvicted(this, frameIndex);
        }
        CloseableReference.closeSafely(bitmapRef);
        bitmapRef = null;
        frameIndex = -1;
    }
}
