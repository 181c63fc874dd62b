// Stand-in for the VideoSink of the vendor's WebRTC fork.
package com.baijiayun;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
