package com.alipay.u60f3u8981u6b7bu4ea1u5374u53c8u4e0du6562.u60f3u8981u6b7bu4ea1u8fd8u662fu4e0du6562;

final class QueueWorker implements Runnable {
    final BackgroundTaskQueue queue;

    QueueWorker(BackgroundTaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
            while (true) {
                Runnable runnable;
                // Under the queue's lock, as in execute(): the worker is cleared in the same step
                // that finds the list empty, so a task queued at any time is run here or starts a
                // new worker.
                synchronized (queue) {
                    if (queue.tasks.isEmpty()) {
                        queue.worker = null;
                        break;
                    }
                    // Takes the head of the list, so tasks run in the order they were queued. Null
                    // entries are dropped without running.
                    runnable = queue.tasks.get(0);
                    queue.tasks.remove(0);
                }
                if (runnable != null) {
                    // A failing task is reported and the rest still run.
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            // Let the next execute() start a new worker thread, unless one has started already
            synchronized (queue) {
                if (queue.worker == Thread.currentThread()) {
                    queue.worker = null;
                }
            }
        }
    }
}
