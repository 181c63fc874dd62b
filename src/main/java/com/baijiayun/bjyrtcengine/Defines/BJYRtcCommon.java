/*
 * Enums shared across the engine API: dual-stream choice, mirror and rotation modes, preview state
 * codes, and the engine type, whose only constant is BJY_ENGINE_TYPE_BJY.
 */
package com.baijiayun.bjyrtcengine.Defines;

/**
 * 引擎公用枚举
 */
public class BJYRtcCommon {
    /** 远端视频大小流 */
    public enum DualStreamType { VIDEO_STREAM_HIGH, VIDEO_STREAM_LOW }

    public enum VideoMirrorMode { AUTO_MIRROR, HORIZONTAL_MIRROR, VERTICAL_MIRROR, HORIZONTAL_VERTICAL_MIRROR }

    /** 预览状态: 切换摄像头后, 预览已开始 */
    public enum BJYStateCode { BJY_PREVIEW_AFTER_SWITCH, BJY_PREVIEW_ACCEPTED }

    public enum BJYEngineType { BJY_ENGINE_TYPE_BJY }

    /**
     * Rotations come in 90-degree steps from 0 to 270.
     */
    public enum VideoRotation { ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270 }
}
