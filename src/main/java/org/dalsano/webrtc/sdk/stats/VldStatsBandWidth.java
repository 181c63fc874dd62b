/*
 * Parses a JSON bandwidth report string into six long fields: top-level upload and download
 * totals, and upload and download for audio and video from nested objects of those names. An
 * absent key leaves its field at zero. A parse or type error is printed and ends parsing, so
 * fields read before it keep their values and the rest stay zero. For example,
 * {"upload":800,"video":{"upload":600}} yields upload 800 and videoUpload 600, with the other four
 * at 0.
 */
package org.dalsano.webrtc.sdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class VldStatsBandWidth {
    public long upload = 0;//实际总码率

    public long download = 0;//实际总码率


    public long audioUpload = 0;

    public long audioDownload = 0;


    public long videoUpload = 0;


    public long videoDownload = 0;

    public VldStatsBandWidth(String bandWidthStr) {
        try {
            JSONObject jsonObject = new JSONObject(bandWidthStr);
            if (jsonObject.has("upload")) {
                // Read through getInt, so the value is limited to int range even though the field
                // is a long.
                this.upload = jsonObject.getInt("upload");
            }

            if (jsonObject.has("download")) {
                this.download = jsonObject.getInt("download");
            }

            if (jsonObject.has("audio")) {
                // If audio is present but not a JSON object, getJSONObject throws and parsing ends
                // in the catch, leaving the video fields at zero.
                JSONObject statistics = jsonObject.getJSONObject("audio");

                if (statistics != null) {
                    if (statistics.has("upload")) {
                        this.audioUpload = statistics.getInt("upload");
                    }

                    if (statistics.has("download")) {
                        this.audioDownload = statistics.getInt("download");
                    }
                }
            }

            if (jsonObject.has("video")) {
                JSONObject statistics = jsonObject.getJSONObject("video");
                if (statistics != null) {
                    if (statistics.has("upload")) {
                        this.videoUpload = statistics.getInt("upload");
                    }

                    if (statistics.has("download")) {
                        this.videoDownload = statistics.getInt("download");
                    }
                }
            }

        } catch (JSONException e) {
            // Errors are only printed, and the object is still constructed with whatever was read
            // so far.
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
        return "VldStatsBandWidth{" +
                "upload=" + upload +
                ", download=" + download +
                ", audioUpload=" + audioUpload +
                ", audioDownload=" + audioDownload +
                ", videoUpload=" + videoUpload +
                ", videoDownload=" + videoDownload +
                '}';
    }
}
