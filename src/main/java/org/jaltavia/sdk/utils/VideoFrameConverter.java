package org.jaltavia.sdk.utils;

import android.graphics.Matrix;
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

    public static VideoFrame convertBRTCToVideoFrame(BRTCVideoFrame frame, Handler toI420Handler, YuvConverter yuvConverter) {
        if (frame == null || frame.texture == null) {
            return null;
        }
        TextureBufferImpl buffer = new TextureBufferImpl(frame.width, frame.height, VideoFrame.TextureBuffer.Type.RGB,
                frame.texture.textureId, new Matrix(), toI420Handler, yuvConverter, null);
        return new VideoFrame(buffer, frame.rotation, frame.timestamp);
    }
}
