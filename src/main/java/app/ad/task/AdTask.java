package app.ad.task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class AdTask extends SerialTask {
    public final HashSet<String> keys;
    public final JSONObject params;
    public final double threshold;

    public AdTask(TaskHost _host, HashSet<String> _keys, JSONObject _params, double _threshold) {
        super(_host);
        keys = new HashSet<>(_keys);
        params = _params;
        threshold = _threshold;
    }
}
