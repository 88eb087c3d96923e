/*
 * Cancels the monitor's queued tick on the shared handler and empties its task list, so a later
 * start begins with no tasks.
 */
package app.ad.volume;

/**
 * Posted after a stop: drops any tick still queued and the tasks added meanwhile.
 */
public class TaskRemover implements Runnable {
    public final VolumeMonitor monitor;

    public TaskRemover(VolumeMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        VolumeMonitor.handler.removeCallbacks(monitor.tick);
        monitor.tasks.clear();
    }
}
