package app.net;

import android.content.Context;
import android.graphics.Bitmap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Each method may return null. Instances are not meant for concurrent use.
 */
@NotThreadSafe
public interface BitmapCacheFactory {

  @Nullable
  BitmapPool2 createBitmapPool(Bitmap.Config bitmapConfig);

  @Nullable
  BitmapPool2 createMemoryCache(Bitmap.Config bitmapConfig);

  @Nullable
  DiskCache createDiskCache(Context context);

}
