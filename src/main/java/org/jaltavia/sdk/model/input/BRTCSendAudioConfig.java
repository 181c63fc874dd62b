/*
 * Mutable audio send settings in which every processing switch starts on except the AEC dump file,
 * with 32 kbps and Opus; toString prints all eight fields on one line.
 */
package org.jaltavia.sdk.model.input;

/**
 * 音频发送参数, 码率单位 kbps
 */
public class BRTCSendAudioConfig {
    public enum AudioCodec { OPUS }

    public boolean enableAec = true;
    public boolean enableNs = true;
    public boolean enableAgc = true;
    public boolean enableHighpassFilter = true;
    public boolean enableDaAec = true;
    public boolean enableAecDumpFile = false;
    public int bitrate = 32;
    public AudioCodec codec = AudioCodec.OPUS;

    @Override
    public String toString() {
        return "BRTCSendAudioConfig{aec=" + enableAec + ", ns=" + enableNs + ", agc=" + enableAgc + ", hpf=" + enableHighpassFilter
                + ", daAec=" + enableDaAec + ", aecDump=" + enableAecDumpFile + ", bitrate=" + bitrate + ", codec=" + codec + '}';
    }
}
