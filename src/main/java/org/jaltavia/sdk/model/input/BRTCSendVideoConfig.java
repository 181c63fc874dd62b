/*
 * Mutable video send settings built from nested types. Resolution and FRAME_RATE only supply
 * defaults, while the fields themselves hold plain values. OrientationMode is handed on by
 * ordinal, so reordering its constants changes what the encoder receives.
 */
package org.jaltavia.sdk.model.input;

/**
 * 视频发送参数, 默认 640x360 15fps 400kbps H264, 码率单位 kbps
 */
public class BRTCSendVideoConfig {
    public enum VideoCodec { H264, VP8 }

    /** 采集方向, ordinal 交给编码器 */
    public enum OrientationMode { ADAPTIVE, LANDSCAPE, PORTRAIT }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15(15);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class Resolution {
        public int width;
        public int height;

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Each config gets its own Resolution, whose width and height stay public and mutable.
     */
    public Resolution resolution = new Resolution(640, 360);
    /**
     * Stored as a plain int, so any fps can be assigned, not only the FRAME_RATE constants.
     */
    public int frameRate = FRAME_RATE.FRAME_RATE_FPS_15.getValue();
    public int bitrate = 400;
    public VideoCodec codec = VideoCodec.H264;
    public OrientationMode orientationMode = OrientationMode.ADAPTIVE;
}
