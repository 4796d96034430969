// Stands in for WebRTC's SurfaceViewRenderer (WebRTC media is not had here): a surface that the call
// screen lays out, and that draws nothing, as no video reaches it; a call's signalling runs over IM.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * This stub has no init, release or frame methods, which WebRTC's renderer has.
 */
public class SurfaceViewRenderer extends SurfaceView {
    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
