/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): the constants the live-room UI reads. */
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum LPEndType {PC_Client, PC_H5, PC_HTML, Android, PC_MAC_Client, iOS}

    public enum LPUserType {Teacher, Assistant, Student}

    public enum LPAspectRatio {Fill}

    public enum VideoDefinition {_720P}

    public enum ZXYBConnectType {TYPE_BLE, TYPE_USB, TYPE_SERIALPORT}

    public enum ZXYBConnectStatus {CONNECT_STATUS_SUCCESS, CONNECT_STATUS_SLEEP, CONNECT_STATUS_CONNECTING, CONNECT_STATUS_UNKOWN, CONNECT_STATUS_FAIL}
}
