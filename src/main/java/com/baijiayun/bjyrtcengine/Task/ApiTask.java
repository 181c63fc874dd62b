package com.baijiayun.bjyrtcengine.Task;

/**
 * 队列中的一个接口调用, 完成后必须通知 events
 */
public abstract class ApiTask {
    abstract void run(TaskEvents events);
}
