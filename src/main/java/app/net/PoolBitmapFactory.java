/*
 * Builds bitmaps by reusing pooled memory. It takes a bitmap from the pool sized for the requested
 * width, height and config, checks that its allocation is large enough, and reconfigures it in
 * place. The result is wrapped in a reference whose release goes back through the releaser and the
 * pool.
 */
package app.net;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

import com.facebook.common.references.CloseableReference;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Bitmap factory that takes its bitmaps from a bitmap pool.
 */
@ThreadSafe
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PoolBitmapFactory extends BaseBitmapFactory {
  public final BitmapPool bitmapPool;
  public final BitmapReleaser releaser;

  public PoolBitmapFactory(
      BitmapPool bitmapPool,
      BitmapReleaser releaser) {
    this.bitmapPool = bitmapPool;
    this.releaser = releaser;
  }

  @Override
  public CloseableReference<Bitmap> createBitmap(
      int width,
      int height,
      Bitmap.Config bitmapConfig) {
    // The pool is asked by byte size, not by dimensions.
    int sizeInBytes = BitmapUtil.getSizeInBytes(width, height, bitmapConfig);
    Bitmap bitmap = bitmapPool.get(sizeInBytes);
    // If bytesPerPixel gives 4 for a 100×50 bitmap, the allocation must hold at least 20,000
    // bytes, otherwise the precondition fails.
    Preconditions.checkArgument(
        bitmap.getAllocationByteCount() >= width * height * BitmapUtil.bytesPerPixel(bitmapConfig));
    // Reconfiguring reuses the existing memory for the new width, height and config without
    // allocating.
    bitmap.reconfigure(width, height, bitmapConfig);
    return releaser.createReference(bitmap, bitmapPool);
  }
}
