/*
 * Converts a video frame to JPEG bytes. The frame is turned into an I420 buffer, repacked into one
 * interleaved NV21 array and then compressed with Android's YuvImage at the given quality.
 */
package org.dalsano.webrtc.sdk;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.baijiayun.VideoFrame;
import com.baijiayun.YuvHelper;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class Utils {

    public static byte[] videoFrameToJpegByteArray(VideoFrame videoFrame, int quality) {
        // toI420 returns a buffer that this method owns and releases after compression; the
        // caller's frame itself is not released here.
        VideoFrame.I420Buffer videoFrameI420Buffer = videoFrame.getBuffer().toI420();

        // Plane sizes use stride, not width, so row padding is kept. For 640x480 with strides 640,
        // 320 and 320, the sizes are 307200, 76800 and 76800, for a total of 460800 bytes.
        int sizeY = videoFrameI420Buffer.getStrideY() * videoFrameI420Buffer.getHeight();
        int sizeU = videoFrameI420Buffer.getStrideU() * videoFrameI420Buffer.getHeight() / 2;
        int sizeV = videoFrameI420Buffer.getStrideV() * videoFrameI420Buffer.getHeight() / 2;

        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(sizeY + sizeU + sizeV);
        // U and V planes are swapped so the interleaved output is NV21
        YuvHelper.I420ToNV12(videoFrameI420Buffer.getDataY(), videoFrameI420Buffer.getStrideY(),
                videoFrameI420Buffer.getDataV(), videoFrameI420Buffer.getStrideV(),
                videoFrameI420Buffer.getDataU(), videoFrameI420Buffer.getStrideU(),
                byteBuffer, videoFrameI420Buffer.getWidth(), videoFrameI420Buffer.getHeight());

        byte[] array = new byte[sizeY + sizeU + sizeV];
        // rewind sets the position back to zero so that get copies the buffer from its start.
        byteBuffer.rewind();
        byteBuffer.get(array);

        YuvImage yuvImage = new YuvImage(array, ImageFormat.NV21, videoFrameI420Buffer.getWidth(), videoFrameI420Buffer.getHeight(), null);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(array.length);
        // quality goes straight to compressToJpeg, which expects a value from 0 to 100.
        yuvImage.compressToJpeg(new android.graphics.Rect(0, 0, videoFrameI420Buffer.getWidth(), videoFrameI420Buffer.getHeight()), quality, byteArrayOutputStream);
        videoFrameI420Buffer.release();

        return byteArrayOutputStream.toByteArray();
    }
}
