/*
 * Callback for a drawable target. It takes a drawable, progress updates with a flag for immediate
 * display, and a drawable together with its progress. It also receives error and failure
 * throwables and can be reset.
 */
package app.net;

import android.graphics.drawable.Drawable;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface ProgressCallback extends DrawableCallback {
  void setDrawable(Drawable drawable);

  void onError(Throwable throwable);

  void onFailure(Throwable throwable);

  void setProgress(float progress, boolean immediate);

  void setDrawableWithProgress(Drawable drawable, float progress, boolean immediate);

  void reset();
}
