/*
 * Converts texture frames between the capture library's VideoFrame and BRTCVideoFrame. The forward
 * direction copies only size, rotation, timestamp and texture id. The reverse direction therefore
 * needs the source frame to recover the texture type and transform matrix.
 */
package org.jaltavia.sdk.utils;

import android.os.Handler;

import com.baijiayun.TextureBufferImpl;
import com.baijiayun.VideoFrame;
import com.baijiayun.YuvConverter;

import org.jaltavia.sdk.BRTCVideoFrame;

/**
 * VideoFrame 与 BRTCVideoFrame 互转, 只处理纹理帧, 其他返回 null
 */
public class VideoFrameConverter {
    public static BRTCVideoFrame convertToBRTCVideoFrame(VideoFrame videoFrame) {
        // Any non-texture buffer, such as an I420 frame, returns null, so callers must handle
        // null.
        if (!(videoFrame.getBuffer() instanceof VideoFrame.TextureBuffer)) {
            return null;
        }
        VideoFrame.TextureBuffer buffer = (VideoFrame.TextureBuffer) videoFrame.getBuffer();
        BRTCVideoFrame frame = new BRTCVideoFrame();
        frame.width = buffer.getWidth();
        frame.height = buffer.getHeight();
        frame.rotation = videoFrame.getRotation();
        frame.timestamp = videoFrame.getTimestampNs();
        frame.texture.textureId = buffer.getTextureId();
        return frame;
    }

    /**
     * 纹理类型 1 表示仍是输入帧的纹理, 沿用输入的纹理类型; 否则是 2D 纹理. 变换矩阵沿用输入帧的.
     */
    public static VideoFrame convertBRTCToVideoFrame(BRTCVideoFrame frame, VideoFrame src, Handler toI420Handler, YuvConverter yuvConverter) {
        // Returns null before src is touched.
        if (frame == null || frame.texture == null) {
            return null;
        }
        // src must hold a texture buffer; any other buffer fails this cast with
        // ClassCastException.
        VideoFrame.TextureBuffer in = (VideoFrame.TextureBuffer) src.getBuffer();
        // textureType 1 keeps src's type and any other value yields RGB. The transform matrix is
        // reused from src, and toI420Handler and yuvConverter serve later I420 conversion of the
        // new buffer.
        TextureBufferImpl buffer = new TextureBufferImpl(frame.width, frame.height,
                frame.texture.textureType == 1 ? in.getType() : VideoFrame.TextureBuffer.Type.RGB,
                frame.texture.textureId, in.getTransformMatrix(), toI420Handler, yuvConverter, null);
        return new VideoFrame(buffer, frame.rotation, frame.timestamp);
    }
}
