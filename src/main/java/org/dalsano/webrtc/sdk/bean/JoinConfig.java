/*
 * Parameters for joining a room: string identity fields and integer loss, frame-rate, interval and
 * retry settings, filled through the nested Builder. Only roomId and userId have getters here.
 * Values never set stay at 0 for ints and null for strings.
 */
package org.dalsano.webrtc.sdk.bean;

/**
 * 加入房间的参数, 由 Builder 创建
 */
public class JoinConfig {
    private String roomId;
    private String userId;
    private String platform;
    private String version;
    private String customInfo;
    private String proxiesInfo;
    private int videoLoss, audioLoss, downVideoLoss, downAudioLoss, videoFrameRate, videoInterval, audioInterval, retryInterval, retryTimes;

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        /**
         * The builder writes straight into this one JoinConfig, so create returns the same object
         * each time and later setter calls on the builder also change configs already returned.
         */
        private final JoinConfig config = new JoinConfig();

        /**
         * Each setter returns the builder for chaining, and calling one twice keeps the later
         * value.
         */
        public Builder setRoomId(String roomId) { config.roomId = roomId; return this; }
        public Builder setUserId(String userId) { config.userId = userId; return this; }
        public Builder setPlatform(String platform) { config.platform = platform; return this; }
        public Builder setVersion(String version) { config.version = version; return this; }
        public Builder setCustomInfo(String customInfo) { config.customInfo = customInfo; return this; }
        public Builder setVideoLoss(int v) { config.videoLoss = v; return this; }
        public Builder setAudioLoss(int v) { config.audioLoss = v; return this; }
        public Builder setDownVideoLoss(int v) { config.downVideoLoss = v; return this; }
        public Builder setDownAudioLoss(int v) { config.downAudioLoss = v; return this; }
        public Builder setVideoFrameRate(int v) { config.videoFrameRate = v; return this; }
        public Builder setVideoInterval(int v) { config.videoInterval = v; return this; }
        public Builder setAudioInterval(int v) { config.audioInterval = v; return this; }
        public Builder setRetryInterval(int v) { config.retryInterval = v; return this; }
        public Builder setRetryTimes(int v) { config.retryTimes = v; return this; }
        public Builder setProxiesInfo(String proxiesInfo) { config.proxiesInfo = proxiesInfo; return this; }

        public JoinConfig create() {
            return config;
        }
    }
}
