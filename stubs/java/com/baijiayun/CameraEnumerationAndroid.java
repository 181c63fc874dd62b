// Stand-in for the CameraEnumerationAndroid of the vendor's WebRTC fork (only the members the project calls).
package com.baijiayun;

import java.util.List;

public class CameraEnumerationAndroid {
    public static class CaptureFormat {
        public static class FramerateRange {
            public int min;
            public int max;
        }

        public final int width;
        public final int height;
        public final FramerateRange framerate = new FramerateRange();

        public CaptureFormat(int width, int height, int minFramerate, int maxFramerate) {
            this.width = width;
            this.height = height;
            framerate.min = minFramerate;
            framerate.max = maxFramerate;
        }
    }

    /** The size with the smallest |dw| + |dh| to the requested one. */
    public static Size getClosestSupportedSize(List<Size> supportedSizes, int requestedWidth, int requestedHeight) {
        Size best = supportedSizes.get(0);
        for (Size s : supportedSizes) {
            if (Math.abs(requestedWidth - s.width) + Math.abs(requestedHeight - s.height)
                    < Math.abs(requestedWidth - best.width) + Math.abs(requestedHeight - best.height)) {
                best = s;
            }
        }
        return best;
    }
}
