// Stand-in for the BJY RTC SDK's remote stream: the loopback copy of a published stream; its renderer
// gets a frame of the size the publisher sends.
package com.baijiayun.bjyrtcsdk.Stream;

import com.baijiayun.JavaI420Buffer;
import com.baijiayun.VideoFrame;
import com.baijiayun.bjyrtcsdk.VideoPlayer;

public class RemoteStream extends AbstractStream {
    private final AbstractStream source;

    public RemoteStream(AbstractStream source, boolean subAudio, boolean subVideo) {
        this.source = source;
        hasAudio = subAudio && source.hasAudio;
        hasVideo = subVideo && source.hasVideo;
        width = source.width;
        height = source.height;
    }

    public void updateVideoRenderer(VideoPlayer player, boolean mirror) {
        width = source.width;
        height = source.height;
        if (isVideoEnabled() && source.isVideoEnabled()) {
            player.onFrame(new VideoFrame(JavaI420Buffer.allocate(width, height), 0, System.nanoTime()));
        }
    }
}
