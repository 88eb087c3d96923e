/*
 * Keeps a FIFO queue of SerialTask objects and lets only one of them run at a time. enqueue
 * attaches itself to the task and starts it if nothing is running. When a task finishes,
 * SerialTask.finish clears running and calls runNext.
 */
package app.ad.task;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs queued tasks one at a time on a single worker thread.
public class SerialExecutor implements SerialTask.ExecutorListener {
    public final ArrayDeque<SerialTask> queue = new ArrayDeque<>();
    public SerialTask running = null;
    /**
     * The pool has one core thread and one maximum thread. Core threads don't time out by default,
     * so the one-second keep-alive doesn't stop the worker.
     */
    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    public final ThreadPoolExecutor pool =
            new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, workQueue);

    public final void runNext() {
        running = queue.poll();
        if(running != null) {
            running.executeOnExecutor(pool);
        }
    }

    public void enqueue(SerialTask task) {
        task.executor = this;
        queue.add(task);
        // When a task is already running, the new one just waits in queue until that task's finish
        // calls runNext.
        if(running==null) {
            runNext();
        }
    }
}
