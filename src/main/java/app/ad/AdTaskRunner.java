/*
 * report overwrites config with each state it receives, keeping a reference to the latest one
 * only, with no copy made.
 */
package app.ad;

import app.ad.task.SerialTask;

import org.json.JSONObject;

/**
 * Host of the state tasks: keeps the view state last reported to the sessions (null when none).
 */
public class AdTaskRunner implements SerialTask.TaskHost {
    public JSONObject config;

    public void report(JSONObject state) {
        config = state;
    }
}
