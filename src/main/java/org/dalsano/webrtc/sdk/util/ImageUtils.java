/*
 * Converts between WebRTC video buffers and Android images. It encodes a frame as JPEG through an
 * NV21 YuvImage, builds an I420 buffer from a Bitmap, and center-crops a buffer to a target aspect
 * ratio before scaling it.
 */
package org.dalsano.webrtc.sdk.util;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.baijiayun.JavaI420Buffer;
import com.baijiayun.VideoFrame;
import com.baijiayun.YuvHelper;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ImageUtils {

    /**
     * Plane sizes come from the strides. Example: 640x480 with strides 640, 320 and 320 gives
     * 307200 + 76800 + 76800 = 460800 bytes. V is passed in the U slot and U in the V slot, so the
     * NV12 writer interleaves V before U, which is the order NV21 expects. The I420 copy is
     * released only after compression.
     */
    public static byte[] videoFrameToJpegByteArray(VideoFrame videoFrame, int quality) {
        VideoFrame.I420Buffer buffer = videoFrame.getBuffer().toI420();
        int ySize = buffer.getStrideY() * buffer.getHeight();
        int uSize = buffer.getStrideU() * buffer.getHeight() / 2;
        int vSize = buffer.getStrideV() * buffer.getHeight() / 2;
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.allocateDirect(ySize + uSize + vSize);
        YuvHelper.I420ToNV12(buffer.getDataY(),
                buffer.getStrideY(),
                buffer.getDataV(),
                buffer.getStrideV(),
                buffer.getDataU(),
                buffer.getStrideU(),
                buf,
                buffer.getWidth(),
                buffer.getHeight());
        byte[] byteArray = new byte[ySize + uSize + vSize];
        ((Buffer) buf).rewind();
        buf.get(byteArray);
        YuvImage image = new YuvImage(byteArray, ImageFormat.NV21, buffer.getWidth(), buffer.getHeight(), null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(byteArray.length);
        image.compressToJpeg(new Rect(0, 0, buffer.getWidth(), buffer.getHeight()), quality, baos);
        buffer.release();

        return baos.toByteArray();
    }

    /**
     * The source stride is width * 4, so the bitmap must have 4 bytes per pixel and no row
     * padding. Each chroma plane holds width * height / 4 bytes.
     */
    public static JavaI420Buffer aBGRToI420(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytes = bitmap.getByteCount();
        ByteBuffer buf = ByteBuffer.allocate(bytes);
        bitmap.copyPixelsToBuffer(buf);
        byte[] byteArray = buf.array();
        byte[] dataY = new byte[width * height];
        byte[] dataU = new byte[width * height / 4];
        byte[] dataV = new byte[width * height / 4];
        YuvHelper.ABGRToI420(byteArray, width * 4, width, height,
                dataY, width,
                dataU, (width + 1) / 2,
                dataV, (width + 1) / 2);
        JavaI420Buffer javaI420Buffer = JavaI420Buffer.allocate(width, height);
        javaI420Buffer.getDataY().put(dataY);
        javaI420Buffer.getDataU().put(dataU);
        javaI420Buffer.getDataV().put(dataV);
        return javaI420Buffer;
    }

    public static VideoFrame.Buffer cropAndScale(JavaI420Buffer videoFrameBuffer, int width, int height) {
        // Finds the largest centered region with the target aspect ratio. Example: 1280x720 to
        // 480x480 gives crop 720x720 at offset (280, 0), which is then scaled to 480x480. A width
        // or height of 0 divides by zero.
        int crop_width = Math.min(videoFrameBuffer.getWidth(), videoFrameBuffer.getHeight() * width / height);
        int crop_height = Math.min(videoFrameBuffer.getHeight(), videoFrameBuffer.getWidth() * height / width);

        int offsetX = (videoFrameBuffer.getWidth() - crop_width) / 2;
        int offsetY = (videoFrameBuffer.getHeight() - crop_height) / 2;
        return videoFrameBuffer.cropAndScale(offsetX, offsetY, crop_width, crop_height, width, height);
    }
}
