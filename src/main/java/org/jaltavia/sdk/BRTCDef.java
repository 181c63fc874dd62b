/*
 * Groups the public value types of the BRTC API. It holds mutable parameter classes for entering a
 * room, reporting one user's volume and choosing network QoS. It also holds enums for audio
 * quality, stream type, audio route, sensor mode, logging, connection state, system volume,
 * offline reason, fill mode, mirroring, QoS preference and rotation. Only audio quality and stream
 * type carry explicit integer codes through getValue. The other enums rely on declaration order
 * alone, so reordering their constants changes their ordinals.
 */
package org.jaltavia.sdk;

import org.jaltavia.sdk.model.BRTCUser;

/**
 * BRTC 的参数和常量定义
 */
public class BRTCDef {

    /**
     * 进房参数
     */
    public static class BRTCParams {
        public String appId;
        public String roomId;
        public BRTCUser user;
        public String sign;

        /**
         * Fields are public and not final, so callers can still change them after construction.
         */
        public BRTCParams(String appId, String roomId, BRTCUser user, String sign) {
            this.appId = appId;
            this.roomId = roomId;
            this.user = user;
            this.sign = sign;
        }
    }

    /**
     * 用户音量
     */
    public static class BRTCVolumeInfo {
        public String userId;
        public int volume;

        public BRTCVolumeInfo(String userId, int volume) {
            this.userId = userId;
            this.volume = volume;
        }
    }

    /**
     * 网络流控参数
     */
    public static class BRTCNetworkQosParam {
        /**
         * Favors clarity over smoothness until the caller replaces it.
         */
        public BRTCVideoQosPreference preference = BRTCVideoQosPreference.BRTCVideoQosPreferenceClear;
    }

    public enum BRTCAudioQuality {
        /**
         * getValue returns 2 and 3, which differ from the ordinals 0 and 1. Use getValue, not
         * ordinal(), wherever a numeric quality is needed.
         */
        BRTCAudioQualityDefault(2), BRTCAudioQualityMusic(3);

        private final int value;

        BRTCAudioQuality(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BRTCVideoStreamType {
        /**
         * Here the codes equal the ordinals: 0 for the big stream, 1 for the sub stream.
         */
        BRTCVideoStreamTypeBig(0), BRTCVideoStreamTypeSub(1);

        private final int value;

        BRTCVideoStreamType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BRTCAudioRoute { BRTCAudioModeSpeakerphone, BRTCAudioModeEarpiece }

    public enum BRTCGSensorMode { BRTC_GSENSOR_MODE_DISABLE, BRTC_GSENSOR_MODE_UIAUTOLAYOUT }

    /** 由低到高, None 不输出 */
    public enum BRTCLogLevel { BRTCLogLevelVerbose, BRTCLogLevelDebug, BRTCLogLevelInfo, BRTCLogLevelWarn, BRTCLogLevelError, BRTCLogLevelNone }

    public enum BRTCStreamState { Inited, Connecting, Connected, Disconnected, Failed, Closed }

    public enum BRTCSystemVolumeType { BRTCSystemVolumeTypeAuto, BRTCSystemVolumeTypeVOIP, BRTCSystemVolumeTypeMedia }

    /** 离开原因: 主动退出, 被踢出, 房间关闭 */
    public enum BRTCUserOfflineReason { BRTCUserOfflineQuit, BRTCUserOfflineEvicted, BRTCUserOfflineRoomClose }

    public enum BRTCVideoFillMode { BRTCVideoFillMode_Fill, BRTCVideoFillMode_Fit }

    public enum BRTCVideoMirrorType { BRTCVideoMirrorTypeAuto, BRTCVideoMirrorTypeEnable, BRTCVideoMirrorTypeDisable }

    public enum BRTCVideoQosPreference { BRTCVideoQosPreferenceSmooth, BRTCVideoQosPreferenceClear }

    /** 顺序即下标 0-3 */
    public enum BRTCVideoRotation { BRTCVideoRotation_0, BRTCVideoRotation_90, BRTCVideoRotation_180, BRTCVideoRotation_270 }
}
