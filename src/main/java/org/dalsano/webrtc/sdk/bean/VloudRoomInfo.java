/*
 * Holds one call id, fixed at construction and read-only, and embeds it in toString for logging.
 */
package org.dalsano.webrtc.sdk.bean;

/**
 * 加入房间后的房间信息
 */
public class VloudRoomInfo {
    private final String callId;

    public VloudRoomInfo(String callId) {
        this.callId = callId;
    }

    public String getCallId() {
        return callId;
    }

    @Override
    public String toString() {
        return "VloudRoomInfo{callId=" + callId + '}';
    }
}
