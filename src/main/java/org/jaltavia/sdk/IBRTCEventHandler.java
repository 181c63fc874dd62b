/*
 * Engine-level event callbacks, most reported per stream type rather than per user id. They cover
 * room join and leave, first local and remote frames, availability, errors, connection state,
 * statistics, eviction, room closing, volume, screen capture and SEI messages.
 */
package org.jaltavia.sdk;

import java.util.ArrayList;

import org.jaltavia.sdk.model.output.BRTCRoomInfo;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCVolumeInfo;

/**
 * 按流类型上报的事件
 */
public interface IBRTCEventHandler {
    /**
     * Delivers the SDK version, an error code and the room info in a single callback.
     */
    void onJoinedRoom(String sdkVersion, int errorCode, BRTCRoomInfo roomInfo);

    /**
     * Reports the reason as the BRTCUserOfflineReason enum, whereas BRTCListener.onExitRoom takes
     * an int.
     */
    void onLeaveRoom(BRTCDef.BRTCUserOfflineReason reason);

    void onUserJoined(String userId, int streamType);

    void onUserLeave(String userId, int streamType, BRTCDef.BRTCUserOfflineReason reason);

    void onFirstVideoFrameRendered(int streamType, int width, int height);

    void onSendFirstLocalAudioFrame(int brtcStreamType);

    void onSendFirstLocalVideoFrame(int brtcStreamType);

    void onFirstRemoteAudioFrame(int streamType);

    void firstRemoteAudioFrameDecoded(int streamType);

    void firstRemoteVideoFrameDecoded(int streamType, int width, int height);

    /**
     * The three availability callbacks take userId as an int, unlike the String ids used
     * elsewhere. ABRTC.userIdToUid and uidToUserId convert between the two forms, and non-numeric
     * strings become -1.
     */
    void onUserAudioAvailable(int userId, boolean available);

    void onUserVideoAvailable(int userId, boolean available);

    void onUserSubStreamAvailable(int userId, boolean available);

    void onError(int errorCode);

    void onConnectionChangedToState(int state);

    void onStatistics(BRTCStatistics statistics);

    void onEvicted(String reason, int code);

    void onRoomClosed(String roomId);

    void onUserVoiceVolume(ArrayList<BRTCVolumeInfo> userVolumes, int totalVolume);

    void onScreenCaptureStarted();

    void onScreenCapturePaused();

    void onScreenCaptureResumed();

    void onScreenCaptureStopped(int errorCode);

    void onRecvSEIMsg(String userId, byte[] data);

    void onStreamConnectionChange(int stremType, BRTCDef.BRTCStreamState streamState);
}
