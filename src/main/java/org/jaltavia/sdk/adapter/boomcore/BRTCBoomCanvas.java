/*
 * Wraps a VloudViewRenderer as the view of a BRTCVideoView and applies mirror, fill mode, rotation
 * and z-order changes to it. Each change is posted through the inherited mainHandler rather than
 * run on the caller's thread. init creates the renderer and ties renderer init and release to
 * window attach and detach through eglContextCreated. setParentView places the renderer in a
 * FrameLayout. Until that happens, the fill-mode, rotation and z-order setters return without
 * doing anything.
 */
package org.jaltavia.sdk.adapter.boomcore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.RendererCommon;

import org.dalsano.webrtc.sdk.VloudViewRenderer;
import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;

/**
 * Canvas对应渲染的VloudViewRenderer
 */
class BRTCBoomCanvas extends BRTCVideoView {

    /**
     * Set only when setParentView receives a FrameLayout; any other parent type leaves it null.
     */
    private FrameLayout parentView;

    /**
     * EGL上下文是否已创建
     */
    private boolean eglContextCreated = false;

    /**
     * 水平镜像开关
     */
    private boolean horizontalMirror;

    /**
     * 垂直镜像开关
     */
    private boolean verticalMirror;

    BRTCBoomCanvas(Context context) {
        super(context);
    }

    /**
     * 【接口说明】设置画面镜像
     *
     * @param horizontalMirror 水平镜像开关
     * @param verticalMirror   垂直镜像开关
     */
    @Override
    public void setMirror(boolean horizontalMirror, boolean verticalMirror) {
        // Unlike the other setters, this one does not check parentView. The two flags are captured
        // and applied later, when the handler runs the posted task.
        VloudViewRenderer videoView = (VloudViewRenderer) view;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                videoView.setMirror(horizontalMirror);
                videoView.setMirrorVertically(verticalMirror);
                videoView.requestLayout();
            }
        });
    }

    /**
     * 【接口说明】设置画面渲染模式
     *
     * @param renderMode 渲染模式
     */
    @Override
    public void setRenderMode(BRTCDef.BRTCVideoFillMode renderMode) {
        if (parentView == null) {
            return;
        }
        VloudViewRenderer videoView = (VloudViewRenderer) view;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only Fill maps to aspect fill; every other fill mode falls through to aspect
                // fit.
                switch (renderMode) {
                    case BRTCVideoFillMode_Fill:
                        videoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                        break;
                    default:
                        videoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                        break;
                }
                videoView.requestLayout();
            }
        });
    }

    /**
     * 【接口说明】设置画面渲染时旋转角度
     *
     * @param renderRotation 角度
     */
    @Override
    public void setRenderRotation(int renderRotation) {
        if (parentView == null) {
            return;
        }
        VloudViewRenderer videoView = (VloudViewRenderer) view;
        // renderRotation is used as an ordinal into BRTCVideoRotation, so 1 selects the second
        // declared constant. A value below 0 or past the last constant throws
        // ArrayIndexOutOfBoundsException here on the caller's thread, before anything is posted.
        BRTCDef.BRTCVideoRotation rotation = BRTCDef.BRTCVideoRotation.values()[renderRotation];
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (rotation) {
                    case BRTCVideoRotation_0:
                        videoView.setRotation(0);
                        break;
                    case BRTCVideoRotation_90:
                        videoView.setRotation(90);
                        break;
                    case BRTCVideoRotation_180:
                        videoView.setRotation(180);
                        break;
                    case BRTCVideoRotation_270:
                        videoView.setRotation(270);
                        break;
                    default:
                        videoView.setRotation(0);
                }
                videoView.requestLayout();
            }
        });
    }

    /**
     * 做渲染画布合并时可能需要用到此接口
     *
     * @param onTop 是否置于其他画面之上
     */
    @Override
    public void setZOrderMediaOverlay(boolean onTop) {
        if (parentView == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                VloudViewRenderer videoView = (VloudViewRenderer) view;
                videoView.setZOrderMediaOverlay(onTop);
                // Removing and re-adding the renderer fires the detach and attach listeners set in
                // init, so the renderer is released and initialised again. removeAllViews also
                // drops any other children of the parent.
                parentView.removeAllViews();
                parentView.addView(videoView, videoView.getLayoutParams());
            }
        });
    }

    @Override
    protected void init() {
        // The listener makes renderer setup follow window attachment: attaching posts init and
        // detaching posts release. The inherited renderMode and renderRotation values, plus the
        // mirror fields, are then re-applied to the new renderer.
        view = new VloudViewRenderer(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                createEglContext();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                destroyEglContext();
            }
        });
        this.setMirror(horizontalMirror, verticalMirror);
        this.setRenderMode(renderMode);
        this.setRenderRotation(renderRotation);
    }

    /**
     * The add is posted, so the renderer joins the parent only when the handler runs it. The
     * renderer fills the parent and is centred in it.
     */
    void setParentView(View parentView) {
        if (parentView instanceof FrameLayout) {
            this.parentView = (FrameLayout) parentView;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                    BRTCBoomCanvas.this.parentView.addView(view, layoutParams);
                }
            });
        }
    }

    /**
     * 绑定view创建上下文
     */
    private void createEglContext() {
        // The flag flips at once on the calling thread, while init runs later on the handler.
        // Because both this method and destroyEglContext post to the same handler, attach, detach,
        // attach queues init, release, init in that order. A repeated attach with no detach in
        // between posts nothing.
        if (!eglContextCreated) {
            VloudViewRenderer videoView = (VloudViewRenderer) view;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Frame and resolution events are accepted but ignored.
                    videoView.init(new RendererCommon.RendererEvents() {
                        @Override
                        public void onFirstFrameRendered() {
                            // ignore
                        }

                        @Override
                        public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                            // ignore
                        }
                    });
                }
            });
            eglContextCreated = true;
        }
    }

    /**
     * 解绑view销毁上下文
     */
    private void destroyEglContext() {
        if (eglContextCreated) {
            VloudViewRenderer videoView = (VloudViewRenderer) view;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    videoView.release();
                }
            });
            eglContextCreated = false;
        }
    }

}
