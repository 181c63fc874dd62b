/*
 * Maps a Polyv play error reason to a user message: NETWORK_DENIED gets its own text, every other
 * reason a generic failure.
 */
package com.lanretor.video.video.player.util;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

public class PolyvErrorMessageUtils {
    public static String getPlayErrorMessage(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
        switch (playErrorReason) {
            case PolyvPlayErrorReason.NETWORK_DENIED:
                return "网络异常，无法连接视频服务";
            default:
                return "视频播放失败";
        }
    }
}
