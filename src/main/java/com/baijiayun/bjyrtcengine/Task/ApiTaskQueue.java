/*
 * Runs queued API tasks one at a time on a single worker thread, in the order they were added.
 * Each task gets a TaskEvents whose callbacks release a latch. The worker waits on that latch for
 * at most 10 seconds, so a task that never reports still frees the queue. start must be called
 * before anything runs; stop drops pending tasks and interrupts the worker.
 */
package com.baijiayun.bjyrtcengine.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 按加入顺序在一个线程上逐个执行任务, 上一个结束(或超时)后才开始下一个
 */
public class ApiTaskQueue {
    private static final long TASK_TIMEOUT_MS = 10000;
    private final LinkedBlockingQueue<ApiTask> mTasks = new LinkedBlockingQueue<>();
    /**
     * Volatile so containsTask, called from other threads, sees the worker's latest write.
     */
    private volatile ApiTask mRunning;
    private Thread mThread;

    public void start() {
        mThread = new Thread(() -> {
            try {
                while (true) {
                    mRunning = mTasks.take();
                    CountDownLatch done = new CountDownLatch(1);
                    mRunning.run(new TaskEvents() {
                        @Override
                        public void onFinished() {
                            done.countDown();
                        }

                        @Override
                        public void onError() {
                            done.countDown();
                        }
                    });
                    // The wait result is not checked: a finish, an error and a 10 000 ms timeout
                    // all lead straight to the next task.
                    done.await(TASK_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                    mRunning = null;
                }
            } catch (InterruptedException e) {
                mRunning = null;
            }
        }, "ApiTaskQueue");
        mThread.start();
    }

    public void stop() {
        mTasks.clear();
        if (mThread != null) {
            mThread.interrupt();
        }
    }

    public void addTask(ApiTask task) {
        mTasks.add(task);
    }

    /** 正在执行或等待中的任务里有没有这个类名 */
    public boolean containsTask(String taskName) {
        // Copied to a local so the worker clearing mRunning between the null check and getClass
        // cannot cause a null dereference.
        ApiTask running = mRunning;
        if (running != null && running.getClass().getSimpleName().equals(taskName)) {
            return true;
        }
        for (ApiTask task : mTasks) {
            if (task.getClass().getSimpleName().equals(taskName)) {
                return true;
            }
        }
        return false;
    }
}
