// Stand-in for the BJY RTC SDK's video renderer view: keeps its settings and reports the first frame
// and each new frame size to the events given to init; it draws nothing.
package com.baijiayun.bjyrtcsdk;

import android.content.Context;
import android.view.SurfaceView;

import com.baijiayun.EglBase;
import com.baijiayun.RendererCommon;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

public class VideoPlayer extends SurfaceView implements VideoSink {
    private final boolean useSurfaceView;
    private RendererCommon.RendererEvents events;
    private boolean mirrorHorizontal, mirrorVertical;
    private int frameWidth, frameHeight;

    public VideoPlayer(Context context, boolean useSurfaceView) {
        super(context);
        this.useSurfaceView = useSurfaceView;
    }

    public void init(EglBase.Context eglContext, RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
    }

    public void release() {
        events = null;
    }

    public RendererCommon.ScalingType getScalingType() {
        return RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    }

    void setMirror(boolean horizontal, boolean vertical) {
        mirrorHorizontal = horizontal;
        mirrorVertical = vertical;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        RendererCommon.RendererEvents e = events;
        boolean first = frameWidth == 0;
        if (frame.getBuffer().getWidth() != frameWidth || frame.getBuffer().getHeight() != frameHeight) {
            frameWidth = frame.getBuffer().getWidth();
            frameHeight = frame.getBuffer().getHeight();
            if (e != null) {
                e.onFrameResolutionChanged(frameWidth, frameHeight, frame.getRotation());
            }
        }
        if (first && e != null) {
            e.onFirstFrameRendered();
        }
    }
}
