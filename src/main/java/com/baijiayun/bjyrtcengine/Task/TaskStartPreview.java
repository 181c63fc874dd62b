/*
 * Queued preview start: when run, it calls the adapter's doStartPreview with the canvas fixed at
 * construction and the queue's callbacks.
 */
package com.baijiayun.bjyrtcengine.Task;

import com.baijiayun.bjyrtcengine.BJYRtcAdapter;
import com.baijiayun.bjyrtcengine.BJYRtcEngine;

public class TaskStartPreview extends ApiTask {
    private final BJYRtcEngine.BJYVideoCanvas canvas;
    private final BJYRtcAdapter adapter;

    public TaskStartPreview(BJYRtcEngine.BJYVideoCanvas canvas, BJYRtcAdapter adapter) {
        this.canvas = canvas;
        this.adapter = adapter;
    }

    @Override
    void run(TaskEvents events) {
        adapter.doStartPreview(canvas, events);
    }
}
