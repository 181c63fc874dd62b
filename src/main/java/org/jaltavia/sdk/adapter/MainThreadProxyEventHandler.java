/*
 * Wraps an application BRTCListener and forwards every event by posting a lambda to the given
 * handler. The app's code runs on that handler's thread, which is the main thread when the handler
 * uses the main looper, as ABRTC.mainHandler does. Each call returns before the listener runs, and
 * posts made at the same time run in the order they were posted. All 23 callbacks of BRTCListener
 * are overridden here, so a callback added to the base class stays empty in this proxy until a
 * forwarding override is written.
 */
package org.jaltavia.sdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.model.output.BRTCStatistics;

/**
 * 把引擎线程上的事件转到主线程交给应用的 BRTCListener
 */
public class MainThreadProxyEventHandler extends BRTCListener {
    /**
     * Must not be null whenever listener is non-null, or the first event throws.
     */
    private final Handler mainHandler;
    private final BRTCListener listener;

    public MainThreadProxyEventHandler(Handler mainHandler, BRTCListener listener) {
        this.mainHandler = mainHandler;
        this.listener = listener;
    }

    /**
     * With a null listener, nothing is posted and every event is dropped. Because listener is
     * final, this check stays valid when each lambda later runs.
     */
    private void post(Runnable r) {
        if (listener != null) {
            mainHandler.post(r);
        }
    }

    @Override public void onEnterRoom(int result) { post(() -> listener.onEnterRoom(result)); }
    @Override public void onExitRoom(int reason) { post(() -> listener.onExitRoom(reason)); }
    @Override public void onRemoteUserEnterRoom(String userId) { post(() -> listener.onRemoteUserEnterRoom(userId)); }
    @Override public void onRemoteUserLeaveRoom(String userId, int reason) { post(() -> listener.onRemoteUserLeaveRoom(userId, reason)); }
    @Override public void onConnectionLost() { post(() -> listener.onConnectionLost()); }
    @Override public void onTryToReconnect() { post(() -> listener.onTryToReconnect()); }
    @Override public void onConnectionRecovery() { post(() -> listener.onConnectionRecovery()); }
    /**
     * The lambda captures the same byte array, not a copy, so changes made to it before the post
     * runs show up in the listener.
     */
    @Override public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) { post(() -> listener.onRecvCustomCmdMsg(userId, cmdID, seq, message)); }
    @Override public void onRecvSEIMsg(String userId, byte[] data) { post(() -> listener.onRecvSEIMsg(userId, data)); }
    @Override public void onUserAudioAvailable(String userId, boolean available) { post(() -> listener.onUserAudioAvailable(userId, available)); }
    @Override public void onUserVideoAvailable(String userId, boolean available) { post(() -> listener.onUserVideoAvailable(userId, available)); }
    @Override public void onStreamConnectionChange(String userId, BRTCDef.BRTCStreamState state) { post(() -> listener.onStreamConnectionChange(userId, state)); }
    @Override public void onSendFirstLocalAudioFrame() { post(() -> listener.onSendFirstLocalAudioFrame()); }
    @Override public void onSendFirstLocalVideoFrame(int streamType) { post(() -> listener.onSendFirstLocalVideoFrame(streamType)); }
    @Override public void onFirstAudioFrame(String userId) { post(() -> listener.onFirstAudioFrame(userId)); }
    @Override public void onFirstVideoFrame(String userId, int streamType, int width, int height) { post(() -> listener.onFirstVideoFrame(userId, streamType, width, height)); }
    @Override public void onScreenCaptureStarted() { post(() -> listener.onScreenCaptureStarted()); }
    @Override public void onScreenCapturePaused() { post(() -> listener.onScreenCapturePaused()); }
    @Override public void onScreenCaptureResumed() { post(() -> listener.onScreenCaptureResumed()); }
    /**
     * Forwards to the base class's spelling of this callback, so the name must match exactly.
     */
    @Override public void onScreenCaptureStoped(int reason) { post(() -> listener.onScreenCaptureStoped(reason)); }
    /**
     * The Bundle is passed by reference and arrives on the handler thread later than the engine
     * call.
     */
    @Override public void onError(int errCode, String errMsg, Bundle extraInfo) { post(() -> listener.onError(errCode, errMsg, extraInfo)); }
    @Override public void onStatistics(BRTCStatistics statistics) { post(() -> listener.onStatistics(statistics)); }
    /**
     * The same ArrayList object is handed over. An engine that reuses or clears it after this call
     * changes what the listener sees.
     */
    @Override public void onUserVoiceVolume(ArrayList<BRTCDef.BRTCVolumeInfo> userVolumes, int totalVolume) { post(() -> listener.onUserVoiceVolume(userVolumes, totalVolume)); }
}
