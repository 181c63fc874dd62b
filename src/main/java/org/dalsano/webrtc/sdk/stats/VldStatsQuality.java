/*
 * Parses a JSON quality report string into separate audio and video VldStatsQualityData, each
 * built from the nested object of that name. A side whose key is missing stays null, so callers
 * must check both fields before use. The nested class reads codec, ssrc, NACK, PLI and FIR counts,
 * delay and jitter, and it catches its own JSON errors.
 */
package org.dalsano.webrtc.sdk.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class VldStatsQuality {

    /**
     * Null unless the report has an audio object; likewise video below.
     */
    public VldStatsQualityData audio;
    public VldStatsQualityData video;

    public VldStatsQuality(String qualityStr) {
        try {
            JSONObject jsonObject = new JSONObject(qualityStr);

            if (jsonObject.has("audio")){
                JSONObject audioJO = jsonObject.getJSONObject("audio");
                // VldStatsQualityData catches its own errors, so a bad field inside audio does not
                // stop the video object from being read; only a non-object audio value, thrown by
                // getJSONObject, ends parsing here.
                this.audio = new VldStatsQualityData(audioJO);
            }
            if (jsonObject.has("video")){
                JSONObject videoJO = jsonObject.getJSONObject("video");
                this.video = new VldStatsQualityData(videoJO);
            }

        } catch (JSONException e) {
            // Printing is the only handling, so a malformed string leaves both sides null.
            e.printStackTrace();
        }
    }

    public VldStatsQualityData getAudio() {
        return audio;
    }

    public void setAudio(VldStatsQualityData audio) {
        this.audio = audio;
    }

    public VldStatsQualityData getVideo() {
        return video;
    }

    public void setVideo(VldStatsQualityData video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // A side that is absent prints as null.
        return "VldStatsQuality{" +
                "audio=" + audio +
                ", video=" + video +
                '}';
    }

    /**
     * Per-media quality values read from one nested JSONObject; missing keys leave codec null and
     * the numbers at zero.
     */
    public static class VldStatsQualityData{
        public String codec;
        public long ssrc = 0;
        public int nacks = 0;
        public int plis = 0;
        public int firs = 0;
        public int delay = 0;
        public long jitter = 0;

        /**
         * Example: {"codec":"opus","nacks":4,"delay":20} sets codec, nacks 4 and delay 20, leaving
         * ssrc, plis, firs and jitter at 0.
         */
        public VldStatsQualityData(JSONObject quality){
            try {
                if (quality.has("codec")){
                    this.codec = quality.getString("codec");
                }

                if (quality.has("ssrc")){
                    // ssrc is read with getLong, so values above int range are kept, while the
                    // counters below use getInt.
                    this.ssrc = quality.getLong("ssrc");
                }

                if (quality.has("nacks")){
                    this.nacks = quality.getInt("nacks");
                }

                if (quality.has("plis")){
                    this.plis = quality.getInt("plis");
                }

                if (quality.has("firs")){
                    this.firs = quality.getInt("firs");
                }

                if (quality.has("delay")){
                    this.delay = quality.getInt("delay");
                }

                if (quality.has("jitter")){
                    // jitter is read with getInt and widened into the long field.
                    this.jitter = quality.getInt("jitter");
                }

            }catch (JSONException e){
                // A type error ends reading of this side only, and earlier fields keep their
                // values.
                e.printStackTrace();
            }
        }

        public String getCodec() {
            return codec;
        }

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public long getSsrc() {
            return ssrc;
        }

        public void setSsrc(long ssrc) {
            this.ssrc = ssrc;
        }

        public int getNacks() {
            return nacks;
        }

        public void setNacks(int nacks) {
            this.nacks = nacks;
        }

        public int getPlis() {
            return plis;
        }

        public void setPlis(int plis) {
            this.plis = plis;
        }

        public int getFirs() {
            return firs;
        }

        public void setFirs(int firs) {
            this.firs = firs;
        }

        public int getDelay() {
            return delay;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public long getJitter() {
            return jitter;
        }

        public void setJitter(long jitter) {
            this.jitter = jitter;
        }

        @Override
        public String toString() {
            return "VldStatsQualityData{" +
                    "codec='" + codec + '\'' +
                    ", ssrc=" + ssrc +
                    ", nacks=" + nacks +
                    ", plis=" + plis +
                    ", firs=" + firs +
                    ", delay=" + delay +
                    ", jitter=" + jitter +
                    '}';
        }
    }
}
