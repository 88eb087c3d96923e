/*
 * Base class for tasks run by SerialExecutor. The result of doInBackground must be a String or
 * null, because onPostExecute casts it before passing it to finish.
 */
package app.ad.task;

import android.os.AsyncTask;

public abstract class SerialTask extends AsyncTask {
    public interface TaskHost {
    }

    public interface ExecutorListener {
    }

    public final SerialTask.TaskHost host;
    public ExecutorListener executor;

    public SerialTask(TaskHost host) {
        this.host = host;
    }

    @Override
    public void onPostExecute(Object data) {
        finish((String) data);
    }

    /**
     * Runs on the UI thread after a task completes. Subclasses that override it must call super,
     * or the queue stalls.
     */
    public void finish(String data) {
        if (executor != null) {
            SerialExecutor serialExecutor = (SerialExecutor) executor;
            serialExecutor.running = null;
            serialExecutor.runNext();
        }
    }
}
