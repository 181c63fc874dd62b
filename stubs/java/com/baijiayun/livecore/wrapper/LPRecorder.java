/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): the camera and mic publisher. It keeps
 * its state only; no camera or mic is opened. */
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.wrapper.impl.LPCameraView;

public class LPRecorder {
    private LPCameraView preview;
    private boolean publishing;
    private boolean videoAttached;

    public void setPreview(LPCameraView preview) {
        this.preview = preview;
    }

    public void openBeautyFilter() {
    }

    public boolean isPublishing() {
        return publishing;
    }

    public void publish() {
        publishing = true;
    }

    public void attachAVideo() {
        videoAttached = true;
    }

    public void attachVideo() {
        videoAttached = true;
    }

    public void detachVideo() {
        videoAttached = false;
    }

    public boolean isVideoAttached() {
        return videoAttached;
    }
}
