/*
 * Factory contract for Glide bitmap pools and a disk cache. Each method may return null, the
 * memory-cache method also returns a BitmapPool, and implementations need external
 * synchronization.
 */
package app.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public interface BitmapCacheFactory {

  @Nullable
  BitmapPool createBitmapPool(Bitmap.Config bitmapConfig);

  @Nullable
  BitmapPool createMemoryCache(Bitmap.Config bitmapConfig);

  @Nullable
  DiskCache createDiskCache(Context context);

}
