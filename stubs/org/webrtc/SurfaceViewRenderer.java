/*
 * Stand-in for WebRTC's video renderer: media needs a camera, a microphone and native codecs that
 * this host lacks, so calls carry no media here; the view only takes its place in layouts.
 */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
