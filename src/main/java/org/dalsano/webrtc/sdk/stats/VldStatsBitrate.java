/*
 * Parses a JSON bitrate report string into six long fields: overall upload and download, plus
 * upload and download split out for audio and video from nested objects. Missing keys leave their
 * fields at zero. One try block covers the whole parse, so the first JSON error is printed and
 * every later field keeps its default.
 */
package org.dalsano.webrtc.sdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class VldStatsBitrate {

    /**
     * 上行总码率
     */
    public long upload = 0;

    /**
     * 下行总码率
     */
    public long download = 0;

    /**
     * 上行语音码率
     */
    public long audioUpload = 0;

    /**
     * 下行语音码率
     */
    public long audioDownload = 0;

    /**
     * 上行视频码率
     */
    public long videoUpload  = 0;

    /**
     * 下行视频码率
     */
    public long videoDownload = 0;


    /**
     * Example: {"download":1200,"audio":{"download":64}} gives download 1200 and audioDownload 64;
     * upload, audioUpload and both video fields remain 0.
     */
    public VldStatsBitrate(String itrateWidthStr) {
        try {
            JSONObject jsonObject = new JSONObject(itrateWidthStr);
            if (jsonObject.has("upload")) {
                // getInt caps the value at int range even though the field is a long.
                this.upload = jsonObject.getInt("upload");
            }

            if (jsonObject.has("download")) {
                this.download = jsonObject.getInt("download");
            }

            if (jsonObject.has("audio")){
                // If audio is present but not an object, this call throws, so the video section is
                // never read.
                JSONObject statistics = jsonObject.getJSONObject("audio");
                if (statistics.has("upload")){
                    this.audioUpload = statistics.getInt("upload");
                }

                if (statistics.has("download")){
                    this.audioDownload = statistics.getInt("download");
                }
            }

            if (jsonObject.has("video")){
                JSONObject statistics = jsonObject.getJSONObject("video");
                if (statistics.has("upload")){
                    this.videoUpload = statistics.getInt("upload");
                }

                if (statistics.has("download")){
                    this.videoDownload = statistics.getInt("download");
                }
            }

        } catch (JSONException e) {
            // Parsing stops at the first error, and the object is still constructed with partial
            // values.
            e.printStackTrace();
        }
    }

    public long getUpload() {
        return upload;
    }

    public void setUpload(long upload) {
        this.upload = upload;
    }

    public long getDownload() {
        return download;
    }

    public void setDownload(long download) {
        this.download = download;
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

    @Override
    public String toString() {
        // The per-media labels in this string use underscores and differ from the field names.
        return "VldStatsBitrate{" +
                "upload=" + upload +
                ", download=" + download +
                ", audio_upload=" + audioUpload +
                ", audio_download=" + audioDownload +
                ", video_upload=" + videoUpload +
                ", video_download=" + videoDownload +
                '}';
    }
}
