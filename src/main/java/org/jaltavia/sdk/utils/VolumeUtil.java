/*
 * Tracks the peak absolute sample across callbacks and turns it into a 0-100 level.
 */
package org.jaltavia.sdk.utils;

import java.nio.ShortBuffer;

/**
 * 按 PCM 峰值计算音量 0-100. 每 resultLimit 次回调出一次结果, 出结果时 count 归 0.
 */
public class VolumeUtil {
    public static class VolumeState {
        public int count;
        public int resultLimit;
        public int currentLevel;
        public int maxAmplitude;
    }

    /**
     * Reads the buffer to its limit, leaving nothing remaining. A null state starts a new one
     * whose resultLimit is 0, so every call then produces a level.
     */
    public static VolumeState ComputeLevel(ShortBuffer samples, int channels, VolumeState state) {
        if (state == null) {
            state = new VolumeState();
        }
        while (samples.hasRemaining()) {
            state.maxAmplitude = Math.max(state.maxAmplitude, Math.abs(samples.get()));
        }
        state.count++;
        if (state.count >= state.resultLimit) {
            // A peak of 16384 gives 1638400 / 32767 = 50; a sample of -32768 counts as 32768 and
            // still yields 100.
            state.currentLevel = Math.min(100, state.maxAmplitude * 100 / Short.MAX_VALUE);
            state.maxAmplitude = 0;
            state.count = 0;
        }
        return state;
    }
}
