/*
 * Reads cumulative audio and video transfer counters from an already parsed JSONObject. For each
 * media it takes the optional nested object and reads bytes and packets received and sent, plus
 * jitter-buffer milliseconds, all with getLong. Absent objects or keys leave the fields at Java's
 * default of zero. The fields are private: setters exist for the eight byte and packet counters,
 * but the two jitter-buffer values have getters only.
 */
package org.dalsano.webrtc.sdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class VldStatsStatistics {

    /**
     * No initializers are needed, since long fields default to 0, which is the value a missing key
     * leaves.
     */
    private long audioBytesReceived;
    private long audioBytesSent;
    private long audioPacketsReceived;
    private long audioPacketsSent;
    private long audioJitterBufferMs;

    private long videoBytesReceived;
    private long videoBytesSent;
    private long videoPacketsReceived;
    private long videoPacketsSent;
    private long videoJitterBufferMs;


    /**
     * Example: {"audio":{"bytesSent":5000,"packetsSent":40},"video":{"googJitterBufferMs":120}}
     * gives audioBytesSent 5000, audioPacketsSent 40 and videoJitterBufferMs 120, with every other
     * counter 0. A null argument throws NullPointerException at the first has call, outside what
     * the catch handles.
     */
    public VldStatsStatistics(JSONObject statistics) {
        try {

            if (statistics.has("audio")){
                JSONObject audio = statistics.getJSONObject("audio");

                if (audio.has("bytesReceived")){
                    // getLong keeps byte counts beyond int range, which cumulative totals can
                    // reach.
                    this.audioBytesReceived = audio.getLong("bytesReceived");
                }
                if (audio.has("bytesSent")){
                    this.audioBytesSent = audio.getLong("bytesSent");
                }
                if (audio.has("packetsReceived")){
                    this.audioPacketsReceived = audio.getLong("packetsReceived");
                }
                if (audio.has("packetsSent")){
                    this.audioPacketsSent = audio.getLong("packetsSent");
                }
                // The jitter-buffer delay comes from the key googJitterBufferMs, not from a key
                // named after the field.
                if (audio.has("googJitterBufferMs")){
                    this.audioJitterBufferMs = audio.getLong("googJitterBufferMs");
                }
            }

            // One try block covers both sections, so an error in the audio object also skips every
            // video field.
            if (statistics.has("video")){
                JSONObject video = statistics.getJSONObject("video");

                if (video.has("bytesReceived")){
                    this.videoBytesReceived = video.getLong("bytesReceived");
                }
                if (video.has("bytesSent")){
                    this.videoBytesSent = video.getLong("bytesSent");
                }
                if (video.has("packetsReceived")){
                    this.videoPacketsReceived = video.getLong("packetsReceived");
                }
                if (video.has("packetsSent")){
                    this.videoPacketsSent = video.getLong("packetsSent");
                }
                if (video.has("googJitterBufferMs")){
                    this.videoJitterBufferMs = video.getLong("googJitterBufferMs");
                }
            }


        } catch (JSONException e) {
            // Construction still completes after an error, leaving the partial values read up to
            // that point.
            e.printStackTrace();
        }
    }

    public long getAudioBytesReceived() {
        return audioBytesReceived;
    }

    public void setAudioBytesReceived(long audioBytesReceived) {
        this.audioBytesReceived = audioBytesReceived;
    }

    public long getAudioBytesSent() {
        return audioBytesSent;
    }

    public void setAudioBytesSent(long audioBytesSent) {
        this.audioBytesSent = audioBytesSent;
    }

    public long getAudioPacketsReceived() {
        return audioPacketsReceived;
    }

    public void setAudioPacketsReceived(long audioPacketsReceived) {
        this.audioPacketsReceived = audioPacketsReceived;
    }

    public long getAudioPacketsSent() {
        return audioPacketsSent;
    }

    public void setAudioPacketsSent(long audioPacketsSent) {
        this.audioPacketsSent = audioPacketsSent;
    }

    /**
     * No setter is declared for either jitter-buffer value, so only the constructor assigns them.
     */
    public long getAudioJitterBufferMs() {
        return audioJitterBufferMs;
    }

    public long getVideoJitterBufferMs() {
        return videoJitterBufferMs;
    }

    public long getVideoBytesReceived() {
        return videoBytesReceived;
    }

    public void setVideoBytesReceived(long videoBytesReceived) {
        this.videoBytesReceived = videoBytesReceived;
    }

    public long getVideoBytesSent() {
        return videoBytesSent;
    }

    public void setVideoBytesSent(long videoBytesSent) {
        this.videoBytesSent = videoBytesSent;
    }

    public long getVideoPacketsReceived() {
        return videoPacketsReceived;
    }

    public void setVideoPacketsReceived(long videoPacketsReceived) {
        this.videoPacketsReceived = videoPacketsReceived;
    }

    public long getVideoPacketsSent() {
        return videoPacketsSent;
    }

    public void setVideoPacketsSent(long videoPacketsSent) {
        this.videoPacketsSent = videoPacketsSent;
    }

    @Override
    public String toString() {
        // The printed form lists the eight byte and packet counters but leaves out both
        // jitter-buffer values.
        return "VldStatsStatistics{" +
                "audioBytesReceived=" + audioBytesReceived +
                ", audioBytesSent=" + audioBytesSent +
                ", audioPacketsReceived=" + audioPacketsReceived +
                ", audioPacketsSent=" + audioPacketsSent +
                ", videoBytesReceived=" + videoBytesReceived +
                ", videoBytesSent=" + videoBytesSent +
                ", videoPacketsReceived=" + videoPacketsReceived +
                ", videoPacketsSent=" + videoPacketsSent +
                '}';
    }
}
