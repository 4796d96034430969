/*
 * Prepares the frames after the last drawn one, three by default, wrapping to the start: with 10
 * frames, last drawn 8 and a count of 3, it prepares 9, 0 and 1. It stops at the first frame the
 * renderer cannot prepare.
 */
package app.net;

public class PreloadFrameScheduler implements FrameScheduler{

  public static final Class<?> TAG = PreloadFrameScheduler.class;

  public final int frameCount;

  public PreloadFrameScheduler() {
    this(3);
  }

  public PreloadFrameScheduler(int frameCount) {
    this.frameCount = frameCount;
  }

  @Override
  public void prepareFrames(FrameRenderer frameRenderer, FrameCacheKey cacheKey, FrameCollection frameCollection, int lastDrawnFrame) {
    for (int i = 1; i <= frameCount; i++) {
      int frameToPrepare = (lastDrawnFrame + i) % frameCollection.getFrameCount();
      if (Logger.isLoggable(2)){
        Logger.v(TAG, "Preparing frame %d, last drawn: %d", frameToPrepare,lastDrawnFrame);
      }

      if (!frameRenderer.prepareFrame(cacheKey, frameCollection, frameToPrepare)){
        return;
      }
    }
  }
}
