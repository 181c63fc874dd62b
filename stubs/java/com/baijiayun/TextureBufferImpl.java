// Stand-in for the TextureBufferImpl of the vendor's WebRTC fork: keeps the texture it is given.
package com.baijiayun;

import android.graphics.Matrix;
import android.os.Handler;

public class TextureBufferImpl implements VideoFrame.TextureBuffer {
    private final int width, height, id;
    private final Type type;
    private final Matrix matrix;
    private final YuvConverter converter;
    private final Runnable releaseCallback;

    public TextureBufferImpl(int width, int height, Type type, int id, Matrix matrix, Handler toI420Handler, YuvConverter converter, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.id = id;
        this.matrix = matrix;
        this.converter = converter;
        this.releaseCallback = releaseCallback;
    }

    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public Type getType() { return type; }
    @Override public int getTextureId() { return id; }
    @Override public Matrix getTransformMatrix() { return matrix; }
    /**
     * Converts on the calling thread and ignores toI420Handler, unlike WebRTC.
     */
    @Override public VideoFrame.I420Buffer toI420() { return converter.convert(this); }

    @Override
    public void release() {
        if (releaseCallback != null) {
            releaseCallback.run();
        }
    }

    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
        // The crop is not added to the matrix, as WebRTC does.
        return new TextureBufferImpl(scaleWidth, scaleHeight, type, id, matrix, null, converter, null);
    }
}
