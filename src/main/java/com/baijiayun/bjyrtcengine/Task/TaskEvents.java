/*
 * Completion signal for a queued task; either call lets the queue start the next task.
 */
package com.baijiayun.bjyrtcengine.Task;

/**
 * 任务结束的通知, 二者之一调用一次
 */
public interface TaskEvents {
    void onFinished();

    void onError();
}
