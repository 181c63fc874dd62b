/*
 * Implements IBRTCEventHandler with an empty body in each callback shown, so a subclass can
 * override only the events it cares about. Every overridden method simply returns. Any event a
 * subclass does not override, including errors and room closure, is dropped without effect.
 */
package org.jaltavia.sdk;

import java.util.ArrayList;

import org.jaltavia.sdk.model.output.BRTCRoomInfo;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCVolumeInfo;

public class BRTCEventHandler implements IBRTCEventHandler {
    /**
     * The join result, errorCode and roomInfo are all discarded unless a subclass overrides this.
     */
    @Override
    public void onJoinedRoom(String sdkVersion, int errorCode, BRTCRoomInfo roomInfo) {

    }

    @Override
    public void onLeaveRoom(BRTCDef.BRTCUserOfflineReason reason) {

    }

    @Override
    public void onUserJoined(String userId, int streamType) {

    }

    @Override
    public void onUserLeave(String userId, int streamType, BRTCDef.BRTCUserOfflineReason reason) {

    }

    @Override
    public void onFirstVideoFrameRendered(int streamType, int width, int height) {

    }

    @Override
    public void onSendFirstLocalAudioFrame(int brtcStreamType) {

    }

    @Override
    public void onSendFirstLocalVideoFrame(int brtcStreamType) {

    }

    @Override
    public void onFirstRemoteAudioFrame(int streamType) {

    }

    @Override
    public void firstRemoteAudioFrameDecoded(int streamType) {

    }

    @Override
    public void firstRemoteVideoFrameDecoded(int streamType, int width, int height) {

    }

    /**
     * Here userId is an int, while onUserJoined and onUserLeave take a String.
     */
    @Override
    public void onUserAudioAvailable(int userId, boolean available) {

    }

    @Override
    public void onUserVideoAvailable(int userId, boolean available) {

    }

    @Override
    public void onUserSubStreamAvailable(int userId, boolean available) {

    }

    /**
     * Error codes reported through this handler are ignored unless this method is overridden.
     */
    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onConnectionChangedToState(int state) {

    }

    @Override
    public void onStatistics(BRTCStatistics statistics) {

    }

    @Override
    public void onEvicted(String reason, int code) {

    }

    @Override
    public void onRoomClosed(String roomId) {

    }

    /**
     * Receives a list of per-user volumes plus a total value; nothing is kept here.
     */
    @Override
    public void onUserVoiceVolume(ArrayList<BRTCVolumeInfo> userVolumes, int totalVolume) {

    }

    @Override
    public void onScreenCaptureStarted() {

    }

    @Override
    public void onScreenCapturePaused() {

    }

    @Override
    public void onScreenCaptureResumed() {

    }

    @Override
    public void onScreenCaptureStopped(int errorCode) {

    }

    /**
     * The SEI payload bytes are dropped here; an override receives the array as delivered.
     */
    @Override
    public void onRecvSEIMsg(String userId, byte[] data) {

    }

    @Override
    public void onStreamConnectionChange(int stremType, BRTCDef.BRTCStreamState streamState) {

    }
}
