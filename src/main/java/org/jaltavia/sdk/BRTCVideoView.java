/*
 * Abstract render surface. The constructor stores the context and then calls init, where a
 * subclass sets up its view. getView returns whatever view was assigned.
 */
package org.jaltavia.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 渲染画布, 子类在 init 中创建 view
 */
public abstract class BRTCVideoView {
    protected Context context;
    protected View view;
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    protected BRTCDef.BRTCVideoFillMode renderMode = BRTCDef.BRTCVideoFillMode.BRTCVideoFillMode_Fit;
    protected int renderRotation;

    public BRTCVideoView(Context context) {
        this.context = context;
        // init runs inside the superclass constructor, before subclass field initializers and
        // constructor bodies. Subclass fields therefore still hold default values while init
        // executes.
        init();
    }

    public View getView() {
        return view;
    }

    public abstract void setMirror(boolean horizontalMirror, boolean verticalMirror);

    public abstract void setRenderMode(BRTCDef.BRTCVideoFillMode renderMode);

    public abstract void setRenderRotation(int renderRotation);

    public abstract void setZOrderMediaOverlay(boolean onTop);

    protected abstract void init();
}
