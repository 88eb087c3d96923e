package app.ad.task;

import android.os.AsyncTask;

public abstract class SerialTask extends AsyncTask {
    public interface TaskHost {
    }

    public interface ExecutorListener {
    }

    public final SerialTask.TaskHost host;
    public ExecutorListener executor;

    public SerialTask(TaskHost _host) {
        host = _host;
    }

    @Override
    public void onPostExecute(Object data) {
        finish((String) data);
    }

    public void finish(String data) {
        if (executor != null) {
            SerialExecutor s_executor = (SerialExecutor) executor;
            s_executor.running = null;
            s_executor.runNext();
        }
    }
}
