/*
 * Wraps an app-supplied FrameLayout as a BRTCVideoView and relays settings to an inner canvas
 * attached later. Each setter records its value and forwards it when a canvas is present.
 * setCanvas replays mirror, render mode, rotation and, only if it was ever set, z-order onto the
 * new canvas, so settings made before or after attaching both take effect.
 */
package org.jaltavia.sdk.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;

/**
 * 应用传入的画布, 包住应用的 FrameLayout. 引擎把自己的渲染画布放进去, 设置先记下再转给它.
 */
public class BRTCAdaptCanvas extends BRTCVideoView {
    private BRTCVideoView canvas;
    private boolean horizontalMirror;
    private boolean verticalMirror;
    /**
     * A boxed Boolean so that null can mean "never set". setCanvas then skips z-order, whereas
     * mirror, mode and rotation are always pushed, including their defaults of false, Fit and 0.
     */
    private Boolean zOrderMediaOverlay;

    public BRTCAdaptCanvas(Context context, FrameLayout container) {
        // The superclass constructor runs the empty init first, so view is null until the next
        // line assigns the container.
        super(context);
        view = container;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The canvas must not be null, because it is used immediately. Replacing an earlier canvas
     * does not reset it or detach it from anything.
     */
    public void setCanvas(BRTCVideoView canvas) {
        this.canvas = canvas;
        canvas.setMirror(horizontalMirror, verticalMirror);
        canvas.setRenderMode(renderMode);
        canvas.setRenderRotation(renderRotation);
        if (zOrderMediaOverlay != null) {
            canvas.setZOrderMediaOverlay(zOrderMediaOverlay);
        }
    }

    public BRTCVideoView getCanvas() {
        return canvas;
    }

    @Override
    public void setMirror(boolean horizontalMirror, boolean verticalMirror) {
        this.horizontalMirror = horizontalMirror;
        this.verticalMirror = verticalMirror;
        if (canvas != null) {
            canvas.setMirror(horizontalMirror, verticalMirror);
        }
    }

    @Override
    public void setRenderMode(BRTCDef.BRTCVideoFillMode renderMode) {
        this.renderMode = renderMode;
        if (canvas != null) {
            canvas.setRenderMode(renderMode);
        }
    }

    @Override
    public void setRenderRotation(int renderRotation) {
        this.renderRotation = renderRotation;
        if (canvas != null) {
            canvas.setRenderRotation(renderRotation);
        }
    }

    @Override
    public void setZOrderMediaOverlay(boolean onTop) {
        this.zOrderMediaOverlay = onTop;
        if (canvas != null) {
            canvas.setZOrderMediaOverlay(onTop);
        }
    }

    @Override
    protected void init() {
    }
}
