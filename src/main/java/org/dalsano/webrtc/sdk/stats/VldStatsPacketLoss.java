/*
 * Parses a JSON packet-loss report string into seven long fields. These are an overall total, plus
 * total, upload and download for audio and for video, each media taken from a nested object.
 * Absent keys leave zero. One try block spans everything, so the first JSON error is printed and
 * stops the remaining reads.
 */
package org.dalsano.webrtc.sdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class VldStatsPacketLoss {
    public long total = 0;

    public long audioTotal = 0;
    public long audioUpload = 0;
    public long audioDownload = 0;

    public long videoTotal = 0;
    public long videoUpload = 0;
    public long videoDownload = 0;

    /**
     * Example: {"total":3,"audio":{"upload":1},"video":{"total":2,"download":2}} gives total 3,
     * audioUpload 1, videoTotal 2 and videoDownload 2, with audioTotal, audioDownload and
     * videoUpload left at 0.
     */
    public VldStatsPacketLoss(String packetLossStr) {
        try {
            JSONObject jsonObject = new JSONObject(packetLossStr);
            if (jsonObject.has("total")) {
                // getInt limits each value to int range even though the fields are long.
                this.total = jsonObject.getInt("total");
            }

            if (jsonObject.has("audio")){
                // A non-object audio value throws here, which also skips the video section.
                JSONObject statistics = jsonObject.getJSONObject("audio");
                if (statistics.has("total")){
                    this.audioTotal = statistics.getInt("total");
                }

                if (statistics.has("upload")){
                    this.audioUpload = statistics.getInt("upload");
                }

                if (statistics.has("download")){
                    this.audioDownload = statistics.getInt("download");
                }
            }

            if (jsonObject.has("video")){
                // The video object is read only after audio has parsed without error.
                JSONObject statistics = jsonObject.getJSONObject("video");
                if (statistics.has("total")){
                    this.videoTotal = statistics.getInt("total");
                }

                if (statistics.has("upload")){
                    this.videoUpload = statistics.getInt("upload");
                }

                if (statistics.has("download")){
                    this.videoDownload = statistics.getInt("download");
                }
            }

        } catch (JSONException e) {
            // The object is still constructed after an error, holding whatever was read before it.
            e.printStackTrace();
        }
    }

    public long getAudioUpload() {
        return audioUpload;
    }

    public void setAudioUpload(long audioUpload) {
        this.audioUpload = audioUpload;
    }

    public long getAudioDownload() {
        return audioDownload;
    }

    public void setAudioDownload(long audioDownload) {
        this.audioDownload = audioDownload;
    }

    public long getVideoUpload() {
        return videoUpload;
    }

    public void setVideoUpload(long videoUpload) {
        this.videoUpload = videoUpload;
    }

    public long getVideoDownload() {
        return videoDownload;
    }

    public void setVideoDownload(long videoDownload) {
        this.videoDownload = videoDownload;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getAudioTotal() {
        return audioTotal;
    }

    public void setAudioTotal(long audioTotal) {
        this.audioTotal = audioTotal;
    }

    public long getVideoTotal() {
        return videoTotal;
    }

    public void setVideoTotal(long videoTotal) {
        this.videoTotal = videoTotal;
    }

    @Override
    public String toString() {
        return "VldStatsPacketLoss{" +
                "total=" + total +
                ", audioTotal=" + audioTotal +
                ", audioUpload=" + audioUpload +
                ", audioDownload=" + audioDownload +
                ", videoTotal=" + videoTotal +
                ", videoUpload=" + videoUpload +
                ", videoDownload=" + videoDownload +
                '}';
    }
}
