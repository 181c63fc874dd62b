/*
 * Callback that receives a buffer of audio with its bits per sample, sample rate, channel count
 * and frame count.
 */
package org.dalsano.webrtc.sdk.audio;

import java.nio.ByteBuffer;

/**
 * 音频数据回调
 */
public interface AudioSink {
    void onData(ByteBuffer audioData, int bitsPerSample, int sampleRate, int numberOfChannels, int numberOfFrames);
}
