/*
 * Base class for application event callbacks. Every callback has an empty body, so a subclass
 * overrides only the events it needs and the rest are dropped. Two nested interfaces are also
 * declared, one for custom frame processing bracketed by GL context creation and destruction, and
 * one for receiving snapshots as Bitmaps. MainThreadProxyEventHandler extends this class, so each
 * callback added here also needs a forwarding override there.
 */
package org.jaltavia.sdk;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

import org.jaltavia.sdk.model.output.BRTCStatistics;

/**
 * BRTC 事件回调, 空实现, 使用者只重写需要的回调. 回调在主线程.
 */
public abstract class BRTCListener {

    /**
     * 自定义视频处理回调
     */
    public interface BRTCVideoFrameListener {
        void onGLContextCreated();

        /**
         * Gets a source frame and a separate destination frame. BRTCVideoFrame.clone gives a copy
         * its own texture object, so a texture changed on one frame does not affect the other.
         */
        int onProcessVideoFrame(BRTCVideoFrame srcFrame, BRTCVideoFrame dstFrame);

        void onGLContextDestroy();
    }

    /**
     * 截图回调
     */
    public interface BRTCSnapShotListener {
        void onSnapShotVideo(String userId, Bitmap bmp);
    }

    /** result 为 0 表示进房成功 */
    public void onEnterRoom(int result) {
    }

    /** reason: 0 主动退出, 1 被踢出, 2 房间关闭 */
    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    /**
     * Unlike onRemoteUserEnterRoom, this also passes an int reason code.
     */
    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onConnectionLost() {
    }

    public void onTryToReconnect() {
    }

    public void onConnectionRecovery() {
    }

    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
    }

    public void onRecvSEIMsg(String userId, byte[] data) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onStreamConnectionChange(String userId, BRTCDef.BRTCStreamState state) {
    }

    public void onSendFirstLocalAudioFrame() {
    }

    public void onSendFirstLocalVideoFrame(int streamType) {
    }

    public void onFirstAudioFrame(String userId) {
    }

    /**
     * Carries the stream type as an int together with the first frame's size.
     */
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
    }

    public void onScreenCaptureStarted() {
    }

    public void onScreenCapturePaused() {
    }

    public void onScreenCaptureResumed() {
    }

    public void onScreenCaptureStoped(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onStatistics(BRTCStatistics statistics) {
    }

    /**
     * Delivers the per-user list and a total volume together in one call.
     */
    public void onUserVoiceVolume(ArrayList<BRTCDef.BRTCVolumeInfo> userVolumes, int totalVolume) {
    }
}
