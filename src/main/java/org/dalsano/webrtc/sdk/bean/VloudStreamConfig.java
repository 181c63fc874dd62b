/*
 * Describes one stream to publish: audio and video switches, codecs, audio bandwidth, frame rate,
 * degradation choice and an ordered list of video layers. Values are set only through the nested
 * Builder, which writes straight into the single instance it creates up front, and getConfig hands
 * out that same instance. The outer class offers getters for some of these fields, plus a stream
 * type that starts as BIG and stays changeable after building.
 */
package org.dalsano.webrtc.sdk.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 流配置: 音视频开关, 编码参数和视频层(大流在前, 小流在后)
 */
public class VloudStreamConfig {
    public enum VideoStreamType { BIG, SUB }

    public enum VloudDegradationPreference { MAINTAIN_FRAMERATE, MAINTAIN_RESOLUTION }

    private String streamId;
    private boolean hasAudio;
    private boolean hasVideo;
    private VloudDegradationPreference degradationPreference;
    private Map<String, Boolean> audioProcessConfig;
    private boolean audioNack;
    private boolean audioProcessing;
    private String audioCodec;
    private int audioBandWidth;
    private String videoCodec;
    private int fps;
    /** 每层 {宽, 高, 码率kbps} */
    private final List<int[]> videoInfos = new ArrayList<>();
    /**
     * The Builder does not set this. It starts as BIG and has the only public setter on the outer
     * class, so it can change after the config is built.
     */
    private VideoStreamType videoStreamType = VideoStreamType.BIG;

    public String getStreamId() {
        return streamId;
    }

    /**
     * Equals the number of addVideoInfo calls. It is 0 when no layer was added, even if hasVideo
     * is true.
     */
    public int getVideoStreamCount() {
        return videoInfos.size();
    }

    /**
     * Returns the backing list itself, not a copy, so adding or editing entries through it changes
     * this config.
     */
    public List<int[]> getVideoInfos() {
        return videoInfos;
    }

    public void setVideoStreamType(VideoStreamType type) {
        videoStreamType = type;
    }

    public VideoStreamType getVideoStreamType() {
        return videoStreamType;
    }

    public boolean getVideoEnable() {
        return hasVideo;
    }

    public boolean getAudioEnable() {
        return hasAudio;
    }

    public int getAudioBandWidth() {
        return audioBandWidth;
    }

    public int getFps() {
        return fps;
    }

    @Override
    public String toString() {
        StringBuilder layers = new StringBuilder();
        // Each layer prints as width, 'x', height, '@', kbps and a trailing space. For example,
        // {1280, 720, 1500} gives "1280x720@1500 ". With no layers the segment is empty.
        for (int[] info : videoInfos) {
            layers.append(info[0]).append('x').append(info[1]).append('@').append(info[2]).append(' ');
        }
        return "VloudStreamConfig{streamId=" + streamId + ", audio=" + hasAudio + " " + audioCodec + "@" + audioBandWidth
                + ", video=" + hasVideo + " " + videoCodec + " " + fps + "fps " + layers + degradationPreference + ", " + videoStreamType + '}';
    }

    public static class Builder {
        /**
         * Created once per builder, and every setter writes into it directly. The builder
         * therefore cannot produce a second independent config.
         */
        private final VloudStreamConfig config = new VloudStreamConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder setStreamId(String streamId) { config.streamId = streamId; return this; }
        public Builder setHasAudio(boolean hasAudio) { config.hasAudio = hasAudio; return this; }
        public Builder setHasVideo(boolean hasVideo) { config.hasVideo = hasVideo; return this; }
        public Builder setVloudDegradationPreference(VloudDegradationPreference p) { config.degradationPreference = p; return this; }
        public Builder setAudioProcessConfig(Map<String, Boolean> c) { config.audioProcessConfig = c; return this; }
        public Builder setAudioNack(boolean nack) { config.audioNack = nack; return this; }
        public Builder setAudioProcessing(boolean processing) { config.audioProcessing = processing; return this; }
        public Builder setAudioCodec(String codec) { config.audioCodec = codec; return this; }
        public Builder setAudioBandWidth(int kbps) { config.audioBandWidth = kbps; return this; }
        public Builder setVideoCodec(String codec) { config.videoCodec = codec; return this; }
        public Builder setFps(int fps) { config.fps = fps; return this; }

        /**
         * Layers keep call order, so index 0 is the first call. Width, height and kbps are stored
         * without any range check.
         */
        public Builder addVideoInfo(int width, int height, int kbps) {
            config.videoInfos.add(new int[]{width, height, kbps});
            return this;
        }

        /**
         * Returns the same instance on every call. Setter calls made after this still change the
         * config that was returned.
         */
        public VloudStreamConfig getConfig() {
            return config;
        }
    }
}
