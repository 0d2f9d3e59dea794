package com.alipay.u60f3u8981u6b7bu4ea1u5374u53c8u4e0du6562.u60f3u8981u6b7bu4ea1u8fd8u662fu4e0du6562;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single background thread,
 * started on demand.
 */
public final class BackgroundTaskQueue {
    private static BackgroundTaskQueue instance = new BackgroundTaskQueue();
    Thread worker = null;

    LinkedList<Runnable> tasks = new LinkedList<Runnable>();

    public static BackgroundTaskQueue getInstance() {
        return instance;
    }

    /**
     * Synchronized so that queuing a task and checking for a running worker happen together. A new
     * thread starts only when no worker is recorded.
     */
    public final synchronized void execute(Runnable runnable) {
        tasks.add(runnable);
        if (worker == null) {
            worker = new Thread(new QueueWorker(this));
            worker.start();
        }
    }
}
