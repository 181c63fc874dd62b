/*
 * Decides whether one more stream of a codec can be decoded by summing the instance limits of
 * every decoder for its MIME type.
 */
package com.baijiayun.bjyrtcengine.Tools;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * 设备解码能力
 */
public class DeviceInfoHelper {
    /**
     * 已有 total 路时还能否再解一路 codec 视频. 没有该格式的硬解码器时走软解, 不限路数.
     */
    public static boolean checkDecoderMaxInstances(int total, String codec) {
        // H264 maps to "video/avc"; any other name maps to "video/x-vnd.on2." plus its lower-case
        // form, so "VP8" becomes "video/x-vnd.on2.vp8". codec must not be null.
        String mime = "H264".equalsIgnoreCase(codec) ? "video/avc" : "video/x-vnd.on2." + codec.toLowerCase();
        int max = 0;
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) {
                    max += info.getCapabilitiesForType(type).getMaxSupportedInstances();
                }
            }
        }
        // Two decoders allowing 16 each give max 32, so total 31 returns true and total 32 returns
        // false.
        return max == 0 || total < max;
    }
}
