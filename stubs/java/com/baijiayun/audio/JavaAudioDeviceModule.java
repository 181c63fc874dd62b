// Stand-in for the JavaAudioDeviceModule of the vendor's WebRTC fork: no built-in audio effects are there.
package com.baijiayun.audio;

public class JavaAudioDeviceModule {
    public static boolean isBuiltInAcousticEchoCancelerSupported() {
        return false;
    }

    public static boolean isBuiltInNoiseSuppressorSupported() {
        return false;
    }

    public static boolean isBuiltInAutomaticGainControlSupported() {
        return false;
    }
}
