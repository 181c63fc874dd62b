/*
 * Describes one texture-backed frame with size, rotation and timestamp for custom processing.
 * clone gives the copy its own texture object, so changing one frame's texture fields leaves the
 * other frame's unchanged.
 */
package org.jaltavia.sdk;

/**
 * 自定义处理用的视频帧 (纹理)
 */
public class BRTCVideoFrame implements Cloneable {
    public int width;
    public int height;
    public int rotation;
    public long timestamp;
    public BRTCTexture texture = new BRTCTexture();

    public static class BRTCTexture {
        public int textureId;
        /** 1 表示沿用输入纹理 */
        public int textureType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        BRTCVideoFrame frame = (BRTCVideoFrame) super.clone();
        frame.texture = new BRTCTexture();
        frame.texture.textureId = texture.textureId;
        frame.texture.textureType = texture.textureType;
        return frame;
    }
}
