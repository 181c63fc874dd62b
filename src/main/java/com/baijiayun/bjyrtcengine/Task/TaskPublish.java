/*
 * Queued publish call: when run, it hands its audio, video and changeArea flags plus the queue
 * callbacks to the adapter's doPublishTask.
 */
package com.baijiayun.bjyrtcengine.Task;

import com.baijiayun.bjyrtcengine.BJYRtcAdapter;

public class TaskPublish extends ApiTask {
    private final boolean pubAudio, pubVideo, changeArea;
    private final BJYRtcAdapter adapter;

    public TaskPublish(boolean pubAudio, boolean pubVideo, boolean changeArea, BJYRtcAdapter adapter) {
        this.pubAudio = pubAudio;
        this.pubVideo = pubVideo;
        this.changeArea = changeArea;
        this.adapter = adapter;
    }

    @Override
    void run(TaskEvents events) {
        // The adapter must report through events, or the queue waits out its timeout.
        adapter.doPublishTask(pubAudio, pubVideo, changeArea, events);
    }
}
