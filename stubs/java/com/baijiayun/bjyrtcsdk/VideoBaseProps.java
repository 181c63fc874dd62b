// Stand-in for the BJY RTC SDK's VideoBaseProps: a video size with its bitrate.
package com.baijiayun.bjyrtcsdk;

public class VideoBaseProps {
    public static class VideoResolution {
        public int width;
        public int height;

        public VideoResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final VideoResolution resolution;
    public final int bitrateKbps;

    public VideoBaseProps(int width, int height, int bitrateKbps) {
        resolution = new VideoResolution(width, height);
        this.bitrateKbps = bitrateKbps;
    }
}
