/*
 * Creates the engine adapter by delegating to BoomRTC.createBoomRTC and returning it as ABRTC.
 */
package org.jaltavia.sdk.factory;

import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCInternalParams;
import org.jaltavia.sdk.adapter.boomcore.BoomRTC;

/**
 * 创建引擎适配器
 */
public class BRTCFactory {
    public enum Engine { BRTC, TRTC }

    public static ABRTC createBRTC(BRTCInternalParams params) {
        return BoomRTC.createBoomRTC(params);
    }
}
