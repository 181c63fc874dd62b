package org.jaltavia.sdk.adapter;

/**
 * 本地画面镜像: 0 不镜像, 1 水平, 2 垂直, 3 水平加垂直
 */
public class BRTCVideoMirrorMode {
    private final int mode;

    public BRTCVideoMirrorMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
