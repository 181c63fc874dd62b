// Stand-in for the VideoProcessor of the vendor's WebRTC fork, with the fork's onFrameCaptured(frame, boolean).
package com.baijiayun;

public interface VideoProcessor {
    class FrameAdaptationParameters {
        public int cropX, cropY, cropWidth, cropHeight, scaleWidth, scaleHeight;
        public long timestampNs;
        public boolean drop;
    }

    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    /**
     * Abstract here, while WebRTC gives it a default that applies the parameters.
     */
    void onFrameCaptured(VideoFrame frame, FrameAdaptationParameters parameters);

    void onFrameCaptured(VideoFrame frame, boolean updateScreen);

    void setSink(VideoSink sink);

    static VideoFrame applyFrameAdaptationParameters(VideoFrame frame, FrameAdaptationParameters p) {
        if (p.drop) {
            return null;
        }
        return new VideoFrame(frame.getBuffer().cropAndScale(p.cropX, p.cropY, p.cropWidth, p.cropHeight, p.scaleWidth, p.scaleHeight),
                frame.getRotation(), p.timestampNs);
    }
}
