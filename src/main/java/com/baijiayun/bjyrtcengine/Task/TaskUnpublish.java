/*
 * Queued unpublish that passes the queue callbacks to the adapter's doUnpublishTask.
 */
package com.baijiayun.bjyrtcengine.Task;

import com.baijiayun.bjyrtcengine.BJYRtcAdapter;

public class TaskUnpublish extends ApiTask {
    private final BJYRtcAdapter adapter;

    public TaskUnpublish(BJYRtcAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    void run(TaskEvents events) {
        adapter.doUnpublishTask(events);
    }
}
