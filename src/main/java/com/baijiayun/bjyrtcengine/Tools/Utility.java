package com.baijiayun.bjyrtcengine.Tools;

import com.baijiayun.bjyrtcsdk.VideoBaseProps;

/**
 * 分辨率计算
 */
public class Utility {
    /** 1-5 级: 180P, 360P, 540P, 720P, 1080P (16:9), 其他按 360P */
    public static VideoBaseProps.VideoResolution getVideoResolutionByLevel(int level) {
        int[] heights = {180, 360, 540, 720, 1080};
        int height = level >= 1 && level <= 5 ? heights[level - 1] : 360;
        return new VideoBaseProps.VideoResolution(height * 16 / 9, height);
    }

    /** 小流: ratio 为 1 时 4:3, 否则 16:9 */
    public static VideoBaseProps.VideoResolution getSmallVideoResolution(int ratio, int height) {
        return new VideoBaseProps.VideoResolution(ratio == 1 ? height * 4 / 3 : height * 16 / 9, height);
    }
}
