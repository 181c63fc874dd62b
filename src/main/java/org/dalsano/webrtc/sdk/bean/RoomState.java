package org.dalsano.webrtc.sdk.bean;

/**
 * 房间状态
 */
public class RoomState {
}
