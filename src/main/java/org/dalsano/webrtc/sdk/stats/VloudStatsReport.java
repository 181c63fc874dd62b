/*
 * Builds a typed stats snapshot from one JSON string, reading each key only if it is present. The
 * keys bandwidth, bitrate, packetLoss and resolution are read as strings and passed to their own
 * parsers. The statistics key and each transport entry are read as JSON objects. Parsing runs
 * inside a single try block, so a JSONException stops it at the failing key. Fields set before
 * that key keep their values, and later ones stay null or 0. The fields are public and also
 * exposed through plain getters and setters.
 */
package org.dalsano.webrtc.sdk.stats;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VloudStatsReport {
  public VldStatsBandWidth bandwidth;
  public VldStatsBitrate bitrate;
  public VldStatsPacketLoss packetLoss;
  public VldStatsResolution resolution;
  /**
   * This is a primitive int, so a missing key leaves 0, which looks the same as a reported frame
   * rate of 0. The two audio levels are Double, so a missing key leaves them null.
   */
  public int framerate;
  public Double avgAudioLevel;
  public Double audioLevel;
  public VldStatsNewTransport[] transport_new;

  public VldStatsStatistics statsStatistics;

  public VloudStatsReport(String statsString) {
    try {
      JSONObject json = new JSONObject(statsString);
      // Statistics is parsed first, so it survives a failure in any later key.
      if(json.has("statistics")){
        statsStatistics = new VldStatsStatistics(json.getJSONObject("statistics"));
      }

      if (json.has("bandwidth")) {
        // These four values are handed over as strings, not JSON objects, unlike statistics and
        // the transport entries.
        bandwidth = new VldStatsBandWidth(json.getString("bandwidth"));
      }

      if (json.has("bitrate")) {
        bitrate = new VldStatsBitrate(json.getString("bitrate"));
      }

      if (json.has("packetLoss")) {
        packetLoss = new VldStatsPacketLoss(json.getString("packetLoss"));
      }

      if (json.has("resolution")) {
        resolution = new VldStatsResolution(json.getString("resolution"));
      }

      if (json.has("framerate")) {
        // A value that cannot be read as a number throws JSONException here, which skips all the
        // keys after it.
        framerate = json.getInt("framerate");
      }

      if (json.has("avgAudioLevel")) {
        avgAudioLevel = json.getDouble("avgAudioLevel");
      }

      if (json.has("audioLevel")) {
        audioLevel = json.getDouble("audioLevel");
      }

      if(json.has("transport")){
        JSONArray jsonArray = json.getJSONArray("transport");
        // The array gets one slot per JSON element. If an element is not an object, the loop stops
        // there and that slot and every later slot stay null.
        transport_new = new VldStatsNewTransport[jsonArray.length()];
        for (int i=0;i<jsonArray.length();i++){
          transport_new[i] = new VldStatsNewTransport(jsonArray.getJSONObject(i));
        }
      }
    } catch (JSONException e) {
      // The error is only printed, so callers get a partly filled report and no exception.
      e.printStackTrace();
    }

  }

  public VldStatsStatistics getStatsStatistics() {
    return statsStatistics;
  }

  public void setStatsStatistics(VldStatsStatistics statsStatistics) {
    this.statsStatistics = statsStatistics;
  }

  public VldStatsBandWidth getBandwidth() {
    return bandwidth;
  }

  public void setBandwidth(VldStatsBandWidth bandwidth) {
    this.bandwidth = bandwidth;
  }

  public VldStatsBitrate getBitrate() {
    return bitrate;
  }

  public void setBitrate(VldStatsBitrate bitrate) {
    this.bitrate = bitrate;
  }

  public VldStatsPacketLoss getPacketLoss() {
    return packetLoss;
  }

  public void setPacketLoss(VldStatsPacketLoss packetLoss) {
    this.packetLoss = packetLoss;
  }

  public VldStatsResolution getResolution() {
    return resolution;
  }

  public void setResolution(VldStatsResolution resolution) {
    this.resolution = resolution;
  }

  public int getFramerate() {
    return framerate;
  }

  public void setFramerate(int framerate) {
    this.framerate = framerate;
  }

  public Double getAvgAudioLevel() {
    return avgAudioLevel;
  }

  public void setAvgAudioLevel(Double avgAudioLevel) {
    this.avgAudioLevel = avgAudioLevel;
  }

  public Double getAudioLevel() {
    return audioLevel;
  }

  public void setAudioLevel(Double audioLevel) {
    this.audioLevel = audioLevel;
  }

  public VldStatsNewTransport[] getTransport_new() {
    return transport_new;
  }

  public void setTransport_new(VldStatsNewTransport[] transport_new) {
    this.transport_new = transport_new;
  }

  @Override
  public String toString() {
    // Arrays.toString prints each transport entry, or "null" when no transport key was seen.
    return "VloudStatsReport{" +
            "bandwidth=" + bandwidth +
            ", bitrate=" + bitrate +
            ", packetLoss=" + packetLoss +
            ", resolution=" + resolution +
            ", framerate=" + framerate +
            ", avgAudioLevel=" + avgAudioLevel +
            ", audioLevel=" + audioLevel +
            ", transport_new=" + Arrays.toString(transport_new) +
            ", statsStatistics=" + statsStatistics +
            '}';
  }
}
