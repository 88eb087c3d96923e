/*
 * Base for queued tasks that act on ad sessions whose key is in keys and compare threshold with
 * each session's publisher. keys is copied, so later changes to the caller's set don't reach the
 * task; params is shared, not copied.
 */
package app.ad.task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class AdTask extends SerialTask {
    public final HashSet<String> keys;
    public final JSONObject params;
    public final double threshold;

    public AdTask(TaskHost host, HashSet<String> keys, JSONObject params, double threshold) {
        super(host);
        this.keys = new HashSet<>(keys);
        this.params = params;
        this.threshold = threshold;
    }
}
