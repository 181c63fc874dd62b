// Stand-in for the YuvHelper of the vendor's WebRTC fork (plain Java in place of libyuv).
package com.baijiayun;

import java.nio.ByteBuffer;

public class YuvHelper {
    public static void I420ToNV12(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU, ByteBuffer srcV, int srcStrideV,
                                  ByteBuffer dst, int width, int height) {
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) {
                dst.put(r * width + c, srcY.get(r * srcStrideY + c));
            }
        }
        int cw = (width + 1) / 2, base = width * height;
        for (int r = 0; r < (height + 1) / 2; r++) {
            for (int c = 0; c < cw; c++) {
                dst.put(base + r * cw * 2 + c * 2, srcU.get(r * srcStrideU + c));
                dst.put(base + r * cw * 2 + c * 2 + 1, srcV.get(r * srcStrideV + c));
            }
        }
    }

    public static void ABGRToI420(byte[] src, int srcStride, int width, int height, byte[] dstY, int dstStrideY,
                                  byte[] dstU, int dstStrideU, byte[] dstV, int dstStrideV) {
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) {
                int i = r * srcStride + c * 4;
                int R = src[i] & 0xff, G = src[i + 1] & 0xff, B = src[i + 2] & 0xff;
                dstY[r * dstStrideY + c] = (byte) (((66 * R + 129 * G + 25 * B + 128) >> 8) + 16);
                // Chroma takes the top-left pixel of each 2x2 block, where libyuv averages all
                // four.
                if (r % 2 == 0 && c % 2 == 0) {
                    dstU[r / 2 * dstStrideU + c / 2] = (byte) (((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128);
                    dstV[r / 2 * dstStrideV + c / 2] = (byte) (((112 * R - 94 * G - 18 * B + 128) >> 8) + 128);
                }
            }
        }
    }
}
