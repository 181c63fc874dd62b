// Stand-in for the JavaI420Buffer of the vendor's WebRTC fork: planes in heap buffers, scaling by nearest pixel.
package com.baijiayun;

import java.nio.ByteBuffer;

public class JavaI420Buffer implements VideoFrame.I420Buffer {
    private final int width;
    private final int height;
    private final ByteBuffer y, u, v;

    private JavaI420Buffer(int width, int height) {
        this.width = width;
        this.height = height;
        y = ByteBuffer.allocateDirect(width * height);
        u = ByteBuffer.allocateDirect(getStrideU() * ((height + 1) / 2));
        v = ByteBuffer.allocateDirect(getStrideU() * ((height + 1) / 2));
    }

    public static JavaI420Buffer allocate(int width, int height) {
        return new JavaI420Buffer(width, height);
    }

    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public ByteBuffer getDataY() { return y.slice(); }
    @Override public ByteBuffer getDataU() { return u.slice(); }
    @Override public ByteBuffer getDataV() { return v.slice(); }
    @Override public int getStrideY() { return width; }
    @Override public int getStrideU() { return (width + 1) / 2; }
    @Override public int getStrideV() { return (width + 1) / 2; }
    /**
     * Returns this without a retain, and release() does nothing, unlike WebRTC, where the buffer
     * is reference counted and the last release frees it.
     */
    @Override public VideoFrame.I420Buffer toI420() { return this; }
    @Override public void release() { }

    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
        JavaI420Buffer out = allocate(scaleWidth, scaleHeight);
        for (int p = 0; p < 3; p++) {
            int s = p == 0 ? 1 : 2;
            ByteBuffer src = p == 0 ? y : p == 1 ? u : v, dst = p == 0 ? out.y : p == 1 ? out.u : out.v;
            int ss = p == 0 ? getStrideY() : getStrideU(), ds = p == 0 ? out.getStrideY() : out.getStrideU();
            for (int r = 0; r < (scaleHeight + s - 1) / s; r++) {
                for (int c = 0; c < ds; c++) {
                    dst.put(r * ds + c, src.get((cropY / s + r * cropHeight / scaleHeight) * ss + cropX / s + c * cropWidth / scaleWidth));
                }
            }
        }
        return out;
    }
}
