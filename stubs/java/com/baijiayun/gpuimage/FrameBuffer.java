// Stand-in for the FrameBuffer of the vendor's gpuimage copy: no GL objects are made here (ids stay 0).
package com.baijiayun.gpuimage;

public class FrameBuffer {
    private final int width, height;

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void init() {
    }

    public void destroy() {
    }

    public int getFrameBufferId() {
        return 0;
    }

    public int getTextureId() {
        return 0;
    }
}
