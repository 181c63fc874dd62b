// Stand-in for the YuvConverter of the vendor's WebRTC fork. There is no GL here to read the texture
// back, so the converted frame has the texture's size and blank planes.
package com.baijiayun;

public class YuvConverter {
    public VideoFrame.I420Buffer convert(VideoFrame.TextureBuffer buffer) {
        return JavaI420Buffer.allocate(buffer.getWidth(), buffer.getHeight());
    }
}
