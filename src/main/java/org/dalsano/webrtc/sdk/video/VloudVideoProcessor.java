/*
 * Processor contract: start and stop it, tell it when capture starts and stops, and transform each
 * captured frame.
 */
package org.dalsano.webrtc.sdk.video;

import com.baijiayun.VideoFrame;

/**
 * 采集帧处理器
 */
public interface VloudVideoProcessor {
    VideoFrame ProcessorVideoFrame(VideoFrame frame);

    void start();

    void stop();

    void onCapturerStarted(boolean success);

    void onCapturerStopped();
}
