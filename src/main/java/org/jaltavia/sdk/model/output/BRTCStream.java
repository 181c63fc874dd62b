/*
 * Mutable per-user stream state in which only userId is fixed; every other field has a plain
 * getter and setter. Mute and presence are separate flags, so a stream can report audio present
 * and still be muted.
 */
package org.jaltavia.sdk.model.output;

/**
 * 流状态. 新流音视频都是静音, 未推流
 */
public class BRTCStream {
    private final String userId;
    private String streamId;
    /**
     * Starts true, so a stream counts as muted until a setter clears it, even before hasAudio is
     * known.
     */
    private boolean muteAudio = true;
    private boolean muteVideo = true;
    private boolean hasAudio;
    private boolean hasVideo;
    /**
     * False until setLiving(true) marks the stream as pushed.
     */
    private boolean living;

    public BRTCStream(String userId, String streamId) {
        this.userId = userId;
        this.streamId = streamId;
    }

    public String getUserId() { return userId; }
    public String getStreamId() { return streamId; }
    /**
     * Lets one object survive a stream id change while keeping its user.
     */
    public void setStreamId(String streamId) { this.streamId = streamId; }
    public boolean isMuteAudio() { return muteAudio; }
    public void setMuteAudio(boolean muteAudio) { this.muteAudio = muteAudio; }
    public boolean isMuteVideo() { return muteVideo; }
    public void setMuteVideo(boolean muteVideo) { this.muteVideo = muteVideo; }
    public boolean isHasAudio() { return hasAudio; }
    public void setHasAudio(boolean hasAudio) { this.hasAudio = hasAudio; }
    public boolean isHasVideo() { return hasVideo; }
    public void setHasVideo(boolean hasVideo) { this.hasVideo = hasVideo; }
    public boolean isLiving() { return living; }
    public void setLiving(boolean living) { this.living = living; }
}
