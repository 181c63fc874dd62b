// Stand-in for the BJY RTC SDK's BJYVideoEncConfig: the 16:9 sizes from 180P to 1080P, 360P selected at first.
package com.baijiayun.bjyrtcsdk;

public class BJYVideoEncConfig {
    private final VideoBaseProps[] props = {new VideoBaseProps(320, 180, 200), new VideoBaseProps(640, 360, 500),
            new VideoBaseProps(960, 540, 800), new VideoBaseProps(1280, 720, 1200), new VideoBaseProps(1920, 1080, 2000)};
    VideoBaseProps selected = props[1];

    public VideoBaseProps getVideoProp(int width, int height) {
        for (VideoBaseProps p : props) {
            if (p.resolution.width == width && p.resolution.height == height) {
                return p;
            }
        }
        return null;
    }

    public boolean selectVideoByResolution(int width, int height) {
        VideoBaseProps p = getVideoProp(width, height);
        if (p != null) {
            selected = p;
        }
        return p != null;
    }
}
