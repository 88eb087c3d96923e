/*
 * Calls report(null) on the AdTaskRunner host from the worker thread, then frees the queue for the
 * next task.
 */
package app.ad.task;

import app.ad.AdTaskRunner;

public class CallbackTask extends SerialTask {
    public CallbackTask(TaskHost host) {
        super(host);
    }

    @Override
    public Object doInBackground(Object[] params) {
        ((AdTaskRunner) host).report(null);
        return null;
    }
}
