/*
 * Hooks around local capture: the start result, a per-frame transform that returns the frame to
 * use, and stop.
 */
package org.dalsano.webrtc.sdk.video;

import com.baijiayun.VideoFrame;

/**
 * 本地采集帧的处理回调
 */
public interface IVideoFrameListener {
    void onCapturerStarted(boolean success);

    VideoFrame onProcessVideoFrame(VideoFrame frame);

    void onCapturerStopped();
}
