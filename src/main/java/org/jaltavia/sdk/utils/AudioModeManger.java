/*
 * Wraps AudioManager for speaker routing, the audio mode and a 0-100 volume scale that is mapped
 * onto whichever stream the current mode selects.
 */
package org.jaltavia.sdk.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音频路由, 系统音频模式和播放音量 (0-100)
 */
public class AudioModeManger {
    private final AudioManager audioManager;

    public AudioModeManger(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setSpeakerPhoneOn(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }

    public void setSystemVoiceMode(int mode) {
        audioManager.setMode(mode);
    }

    /** 通话模式用通话音量, 否则用媒体音量 */
    private int stream() {
        // Read on every call, so a mode change through setSystemVoiceMode switches the stream that
        // later volume calls use.
        return audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }

    public int getSpeakerVolume(boolean speakerOn) {
        int max = audioManager.getStreamMaxVolume(stream());
        // Integer division truncates: with max 15 and volume 7, 7 * 100 / 15 gives 46; a max of 0
        // returns 0 instead of dividing by zero.
        return max == 0 ? 0 : audioManager.getStreamVolume(stream()) * 100 / max;
    }

    public void setSpeakerVolume(int volume) {
        // An input of 50 with max 15 sets 750 / 100 = 7, which reads back as 46; flag 0 shows no
        // system volume UI.
        audioManager.setStreamVolume(stream(), volume * audioManager.getStreamMaxVolume(stream()) / 100, 0);
    }
}
