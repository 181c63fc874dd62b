/*
 * Tracks one remote or local stream: a BRTCStream identity, the VloudStream that delivers frames,
 * and the canvas and first-frame sink that should receive them. The canvas and callback may arrive
 * before or after the stream. renderCanvas stores them while no stream exists, and setStream
 * attaches them once one arrives; both run under streamLock. The class also carries render mode,
 * stream type, connect state and loss and packet counters that callers set and read.
 */
package org.jaltavia.sdk.adapter.boomcore;

import com.baijiayun.VideoSink;

import org.dalsano.webrtc.sdk.VloudStream;
import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.model.output.BRTCStream;

/**
 * @hide
 */
class BRTCBoomStream {

    /**
     * 连麦稳定标识
     */
    private boolean isConnect;

    /**
     * 渲染模式改变标识
     */
    private boolean renderModeChange = false;

    /**
     * 流操作锁
     */
    private final Object streamLock = new Object();

    private BRTCStream brtcStream;

    private VloudStream vloudStream;

    private BRTCVideoView canvas;

    /**
     * 视频第一帧到达时的回调
     */
    private VideoSink firstRenderCallBack;

    /**
     * 视频流的渲染模式
     */
    private BRTCDef.BRTCVideoFillMode renderMode;

    /**
     * 视频流的流类型
     */
    private BRTCDef.BRTCVideoStreamType type;

    /**
     * 接收丢包率
     */
    private int receiveLoss;

    /**
     * 发送丢包率
     */
    private int sendLoss;

    /**
     * 包总数
     */
    private long packetSum;

    /**
     * New entries start in Fit mode with the Big stream type and all counters at zero.
     */
    BRTCBoomStream(String userId, String streamId) {
        brtcStream = new BRTCStream(userId, streamId);
        renderMode = BRTCDef.BRTCVideoFillMode.BRTCVideoFillMode_Fit;
        type = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
        receiveLoss = 0;
        sendLoss = 0;
        packetSum = 0L;
    }

    /**
     * A canvas stored by renderCanvas while no stream existed is attached here. The stored
     * first-frame callback is added here as well.
     */
    void setStream(VloudStream vloudStream) {
        // Passing null clears the stream but keeps the canvas and callback stored, so they are
        // attached to the next non-null stream. The canvas's view must be a VideoSink, or the cast
        // throws.
        synchronized (streamLock) {
            this.vloudStream = vloudStream;
            if (this.canvas != null && vloudStream != null) {
                vloudStream.addRender((VideoSink) canvas.getView());
            }
            if (this.firstRenderCallBack != null && vloudStream != null) {
                vloudStream.addRender(this.firstRenderCallBack);
            }
        }
    }

    VloudStream getStream() {
        return vloudStream;
    }


    BRTCStream getBRtcStream() {
        return brtcStream;
    }

    /**
     * The new mode reaches a canvas only when renderCanvas runs with a live stream. The flag is
     * never reset, so once set, every later canvas receives the stored mode.
     */
    void setRenderMode(BRTCDef.BRTCVideoFillMode renderMode) {
        this.renderModeChange = true;
        this.renderMode = renderMode;
    }

    /**
     * Rotation is not stored; only the current canvas gets it, and a canvas set later does not.
     */
    void setRenderRotation(int rotation) {
        if (this.canvas != null) {
            this.canvas.setRenderRotation(rotation);
        }
    }

    void renderCanvas(BRTCVideoView canvas, VideoSink callBack) {
        synchronized (streamLock) {
            try {
                // The old view and callback are removed before the fields are replaced, so the
                // stream no longer feeds them. A null canvas or null callback therefore just
                // detaches the previous one.
                if (vloudStream != null) {
                    // 先移除原有的渲染view
                    if (this.canvas != null) {
                        vloudStream.removeRender((VideoSink) this.canvas.getView());
                    }
                    if (this.firstRenderCallBack != null) {
                        vloudStream.removeRender(this.firstRenderCallBack);
                    }
                    // 设置为新的canvas
                    this.canvas = canvas;
                    if (this.canvas != null) {
                        if (this.renderModeChange) {
                            canvas.setRenderMode(this.renderMode);
                        }
                        vloudStream.addRender((VideoSink) this.canvas.getView());
                    }
                    this.firstRenderCallBack = callBack;
                    if (this.firstRenderCallBack != null) {
                        vloudStream.addRender(this.firstRenderCallBack);
                    }
                } else {
                    this.canvas = canvas;
                    this.firstRenderCallBack = callBack;
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 连麦稳定标识
     */
    boolean isConnect() {
        return isConnect;
    }

    void setConnect(boolean connect) {
        isConnect = connect;
    }

    void setType(BRTCDef.BRTCVideoStreamType type) {
        this.type = type;
    }

    BRTCDef.BRTCVideoStreamType getType() {
        return this.type;
    }

    void setReceiveLoss(int receiveLoss) {
        this.receiveLoss = receiveLoss;
    }

    int getReceiveLoss() {
        return this.receiveLoss;
    }

    void setSendLoss(int sendLoss) {
        this.sendLoss = sendLoss;
    }

    int getSendLoss() {
        return this.sendLoss;
    }

    void setPacketSum(long packetSum) {
        this.packetSum = packetSum;
    }

    long getPacketSum() {
        return this.packetSum;
    }
}
