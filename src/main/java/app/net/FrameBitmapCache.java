/*
 * Wraps a backend of CloseableImage references, keyed by frame number, as a bitmap frame cache.
 * Bitmaps are wrapped in CloseableBitmapFrame before they go to the backend and unwrapped on the
 * way out. cachedFrame keeps the reference that backend.cache returned in the last cacheFrame
 * call. pendingFrames keeps the valid references that backend.cache returns for prepared frames,
 * until that frame is cached normally or clear runs. Every instance method synchronizes on this,
 * which guards both fields.
 */
package app.net;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.facebook.common.internal.VisibleForTesting;
import com.facebook.common.references.CloseableReference;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Implementation of {@link FrameCacheKey} that lets a {@link FrameCacheBackend} keep
 * bitmap frames that are cached.
 */
public class FrameBitmapCache implements FrameCacheKey {
  public static final Class<?> TAG = FrameBitmapCache.class;

  public final FrameCacheBackend backend;

  // Whether the cache is enabled
  public final boolean enabled;

  @GuardedBy("this")
  @Nullable
  public CloseableReference<CloseableImage> cachedFrame;

  @GuardedBy("this")
  public final SparseArray<CloseableReference<CloseableImage>> pendingFrames;

  public FrameBitmapCache(FrameCacheBackend backend, boolean enabled) {
    this.backend = backend;
    this.enabled = enabled;
    pendingFrames = new SparseArray<>();
  }

  /**
   * Extract CloseableReference<Bitmap> from CloseableReference of CloseableImage
   */
  @Nullable
  @VisibleForTesting
  public static CloseableReference<Bitmap> extractBitmap(
      @Nullable CloseableReference<CloseableImage> closeableImageRef) {
    // The argument is closed in finally on every path, so the caller gives up its reference. A
    // null or invalid reference, or one that does not hold a CloseableBitmapFrame, yields null.
    try {
      if (!CloseableReference.isValid(closeableImageRef) ||
          !(closeableImageRef.get() instanceof CloseableBitmapFrame)) {
        return null;
      }
      CloseableBitmapFrame closeableBitmapFrame = (CloseableBitmapFrame) closeableImageRef.get();
      if (closeableBitmapFrame == null) {
        return null;
      }
      return closeableBitmapFrame.getBitmapReference();
    } finally {
      CloseableReference.closeSafely(closeableImageRef);
    }
  }

  @Nullable
  public static CloseableReference<CloseableImage> wrapBitmap(
      CloseableReference<Bitmap> bitmapReference) {
    // Wraps the bitmap reference in a CloseableBitmapFrame with default quality and rotation 0,
    // held by a new CloseableReference.
    return CloseableReference.of(
        new CloseableBitmapFrame(bitmapReference, QualityInfo.DEFAULT, 0 /*rotation*/));
  }

  /**
   * Return the backend's fallback frame
   * @param frameNumber The frame number
   * @param width  frame width
   * @param height frame height
   * @return a CloseableReference of bitmap; null if the cache is disabled or has none
   */
  @Nullable
  @Override
  public synchronized CloseableReference<Bitmap> getFallbackFrame(
      int frameNumber, int width, int height) {
    // The frame number and size are ignored; the backend's fallback is unwrapped the same way as
    // any stored frame.
    if (!enabled) {
      return null;
    }
    return extractBitmap(backend.getFallback());
  }

  /**
   * Cache prepared frame
   * @param frameNumber The frame number
   * @param bitmapReference The bitmap reference
   */
  @Override
  public synchronized void cachePreparedFrame2(
          int frameNumber,
          CloseableReference<Bitmap> bitmapReference,
          int iterations) {
    Preconditions2.checkNotNull(bitmapReference);
    CloseableReference<CloseableImage> closeableImageRef = null;

    // The local wrapper is closed in finally, including on the early return.
    try {
      closeableImageRef = wrapBitmap(bitmapReference);
      if (closeableImageRef == null) {
        return;
      }
      final CloseableReference<CloseableImage> oldRef =
          backend.cache(frameNumber, closeableImageRef);
      // A valid reference returned by backend.cache becomes the pending entry for this frame. Any
      // earlier pending reference for the same frame number is closed first, so each frame number
      // holds at most one.
      if (CloseableReference.isValid(oldRef)) {
        CloseableReference.closeSafely(pendingFrames.get(frameNumber));
        pendingFrames.put(frameNumber, oldRef);
        Logger.log(TAG,
            "cachePreparedFrame(%d) cached. Pending frames: %s",
            frameNumber,
            pendingFrames);
      }
    } finally {
      CloseableReference.closeSafely(closeableImageRef);
    }
  }

  @Override
  public synchronized boolean isFrameCached(int frameNumber) {
    return backend.contains(frameNumber);
  }

  @Override
  public synchronized void clear() {
    // Releases the last cached frame and every pending reference; the backend's own entries are
    // not touched here.
    CloseableReference.closeSafely(cachedFrame);
    cachedFrame = null;
    for (int i = 0; i < pendingFrames.size(); i++) {
      CloseableReference.closeSafely(pendingFrames.valueAt(i));
    }
    pendingFrames.clear();
  }

  @Nullable
  @Override
  public synchronized CloseableReference<Bitmap> getFrameAt(int frameNumber) {
    return extractBitmap(backend.get(frameNumber));
  }

  @Override
  public synchronized void cacheFrame(
      int frameNumber,
      CloseableReference<Bitmap> bitmapReference,
      int iterations) {
    Preconditions2.checkNotNull(bitmapReference);

    // Remove pending reference if it exists
    removePreparedReference2(frameNumber);

    // Update the cached animation frame
    CloseableReference<CloseableImage> closeableImageRef = null;
    try {
      closeableImageRef = wrapBitmap(bitmapReference);
      // The old cachedFrame is closed before the field takes the reference returned by
      // backend.cache. If wrapping yields null, neither changes.
      if (closeableImageRef != null) {
        CloseableReference.closeSafely(cachedFrame);
        cachedFrame = backend.cache(frameNumber, closeableImageRef);
      }
    } finally {
      CloseableReference.closeSafely(closeableImageRef);
    }
  }

  @Nullable
  @Override
  public synchronized CloseableReference<Bitmap> getLastFrame(int iterations) {
    // cachedFrame is cloned first because extractBitmap closes its argument, and without the clone
    // the field itself would be released; a null field gives null.
    return extractBitmap(CloseableReference.cloneOrNull(cachedFrame));
  }

  /**
   * Does nothing when no reference is pending for frameNumber. Otherwise it removes the entry
   * before closing its reference and logs the pending frames that remain.
   */
  public final synchronized void removePreparedReference2(
      int frameNumber) {

    final CloseableReference<CloseableImage> oldPreparedRef =
        pendingFrames.get(frameNumber);

    if (oldPreparedRef != null) {
      pendingFrames.delete(frameNumber);
      CloseableReference.closeSafely(oldPreparedRef);
      Logger.log(TAG,
          "removePreparedReference(%d) removed. Pending frames: %s",
          frameNumber,
          pendingFrames);
    }
  }

}
