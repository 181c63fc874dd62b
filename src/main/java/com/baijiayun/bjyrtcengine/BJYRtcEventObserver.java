/*
 * Callback base for engine events, where every method is an empty default. A subclass overrides
 * only the events it needs, and the rest are dropped.
 */
package com.baijiayun.bjyrtcengine;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;

/**
 * 引擎事件回调, 空实现, 使用者只重写需要的回调
 */
public abstract class BJYRtcEventObserver {
    /** 引擎初始化完成, 可以推流 */
    public void onEngineReady() {
    }

    public void onOccurError(BJYRtcErrors error) {
    }

    /**
     * There are two preview-state overloads: this one reports whether the front camera is active,
     * and the next one reports an int value instead.
     */
    public void onVideoPreviewStateChanged_BJY(BJYRtcCommon.BJYStateCode code, boolean isFrontCamera) {
    }

    public void onVideoPreviewStateChanged_BJY(BJYRtcCommon.BJYStateCode code, int value) {
    }

    public void onDisconnected(int code, String reason) {
    }

    public void onFirstFrameAvailable(String uid, int sessionType) {
    }

    /** level 1-5 对应 180P 到 1080P, 其他尺寸为 0 */
    public void onVideoResolution(int level, String uid) {
    }

    public void onFrameResolutionChanged(int width, int height, int rotation, int sessionType, String uid) {
    }

    public void onScreenshotReady(String uid, String path) {
    }
}
