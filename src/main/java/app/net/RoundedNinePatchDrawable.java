/*
 * Draws a nine-patch inside a trace section, clipping the canvas to the base class's rounded path
 * when shouldRound is true and drawing unclipped otherwise.
 */
package app.net;

import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;

public class RoundedNinePatchDrawable extends RoundedDrawableBase {

    public RoundedNinePatchDrawable(NinePatchDrawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        if (Trace.isTracing()) Trace.beginSection("RoundedNinePatchDrawable#draw");
        if (!shouldRound()) {
            super.draw(canvas);
            // Each return path ends the trace section it began, keeping begin and end paired.
            if (Trace.isTracing()) Trace.endSection();
            return;
        }
        // The transform and path are refreshed first so the clip uses an up-to-date mPath.
        updateTransform();
        updatePath();
        canvas.clipPath(mPath);
        super.draw(canvas);
        if (Trace.isTracing()) Trace.endSection();
    }
}
