// Stand-in for the VideoCapturer of the vendor's WebRTC fork.
package com.baijiayun;

public interface VideoCapturer {
    void stopCapture();
}
