/*
 * Queued preview stop that passes the queue callbacks to the adapter's doStopPreview.
 */
package com.baijiayun.bjyrtcengine.Task;

import com.baijiayun.bjyrtcengine.BJYRtcAdapter;

public class TaskStopPreview extends ApiTask {
    private final BJYRtcAdapter adapter;

    public TaskStopPreview(BJYRtcAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    void run(TaskEvents events) {
        adapter.doStopPreview(events);
    }
}
