/*
 * Callback base for stream events: track changes, audio/video enable state, connection and stream
 * state, bridge state, stats reports, failures, SEI messages and analysis events. Every method has
 * an empty body, so a subclass overrides only the events it needs and the rest do nothing; being
 * abstract, it is used only through a subclass.
 */
package org.dalsano.webrtc.sdk;

import org.dalsano.webrtc.sdk.stats.VloudStatsReport;

/**
 * 流观察者, 空实现, 使用者只重写需要的回调
 */
public abstract class VloudStreamObserver {
    public void onVideoTrackAdded(VloudStream stream) {
    }

    public void onVideoTrackRemoved(VloudStream stream) {
    }

    public void onAudioTrackAdded(VloudStream stream) {
    }

    public void onAudioTrackRemoved(VloudStream stream) {
    }

    /**
     * Both flags arrive together, so an override sees the current audio and video enable state in
     * one call.
     */
    public void onStreamAVStateChange(VloudStream stream, boolean enableAudio, boolean enableVideo) {
    }

    public void onStreamConnectionChange(VloudStream stream, VloudStreamImp.ConnectionState connectionState) {
    }

    public void onStreamStateChange(VloudStream stream, VloudStreamImp.StreamState state) {
    }

    public void onStreamBridgeStateChange(VloudStream stream, boolean isBridge) {
    }

    public void onStreamReport(VloudStream stream, VloudStatsReport statsReport) {
    }

    public void onStreamFailed(VloudStream stream, int code, String msg) {
    }

    public void onRecvSEIMsg(VloudStream stream, byte[] data) {
    }

    public void onAnalyzeData(VloudStream stream, String data) {
    }

    public void onStartAnalyze(VloudStream stream, String data) {
    }

    public void onStopAnalyze(VloudStream stream, String data) {
    }

    public void onAnalyzeError(VloudStream stream, String data) {
    }
}
