// Stand-in for the Vloud video renderer (an EGL SurfaceView in the real SDK): keeps its settings and
// reports the first frame and each new frame size to the events given to init; it draws nothing.
package org.dalsano.webrtc.sdk;

import android.content.Context;
import android.view.SurfaceView;

import com.baijiayun.RendererCommon;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

public class VloudViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents events;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private boolean mirror, mirrorVertically;
    private int frameWidth, frameHeight, frameRotation;

    public VloudViewRenderer(Context context) {
        super(context);
    }

    public void init(RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
        frameWidth = 0;
    }

    public void release() {
        events = null;
    }

    public void setMirror(boolean mirror) { this.mirror = mirror; }
    public void setMirrorVertically(boolean mirrorVertically) { this.mirrorVertically = mirrorVertically; }
    public void setScalingType(RendererCommon.ScalingType scalingType) { this.scalingType = scalingType; }

    @Override
    public void onFrame(VideoFrame frame) {
        RendererCommon.RendererEvents e = events;
        boolean first = frameWidth == 0;
        if (frame.getBuffer().getWidth() != frameWidth || frame.getBuffer().getHeight() != frameHeight || frame.getRotation() != frameRotation) {
            frameWidth = frame.getBuffer().getWidth();
            frameHeight = frame.getBuffer().getHeight();
            frameRotation = frame.getRotation();
            if (e != null) {
                e.onFrameResolutionChanged(frameWidth, frameHeight, frameRotation);
            }
        }
        if (first && e != null) {
            e.onFirstFrameRendered();
        }
    }
}
