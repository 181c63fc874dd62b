/* Stands in for the BaiJiaYun VOD player SDK's playing-time listener (not served). */
package com.baijiayun.videoplayer.listeners;

public interface OnPlayingTimeChangeListener {
    void onPlayingTimeChange(int currentTime, int duration);
}
