package org.jaltavia.sdk.model.output;

/**
 * 房间信息
 */
public class BRTCRoomInfo {
}
