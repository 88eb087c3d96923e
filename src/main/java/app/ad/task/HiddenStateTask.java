/*
 * Marks matching ad sessions hidden when this task's turn in the serial queue comes. The worker
 * thread only turns params into a string. finish, which runs on the UI thread, looks at every
 * registered session whose key is in keys. It switches the session's publisher to AD_STATE_HIDDEN
 * and dispatches that string through JsBridge.
 */
package app.ad.task;

import com.iab.omid.library.mintegral.publisher.AdSessionStatePublisher;

import app.ad.session.tracking.JsBridge;
import app.ad.session.tracking.SessionRegistry;
import app.ad.video.AdSession;

import java.util.HashSet;

import org.json.JSONObject;

public class HiddenStateTask extends AdTask {
    public HiddenStateTask(TaskHost host, HashSet<String> keys,
                           JSONObject params, double threshold) {
        super(host, keys, params, threshold);
    }

    @Override
    public Object doInBackground(Object[] params) {
        return this.params.toString();
    }

    @Override
    public void finish(String data) {
        if (SessionRegistry.instance != null) {
            for (AdSession adSession : SessionRegistry.instance.getSessions()) {
                if (keys.contains(adSession.key)) {
                    AdSessionStatePublisher publisher = adSession.publisher;
                    // The state check means a session that is already hidden dispatches nothing,
                    // so repeated tasks don't send the event twice.
                    if (threshold > publisher.e_4 && publisher.d != AdSessionStatePublisher.a_2.AD_STATE_HIDDEN) {
                        publisher.d = AdSessionStatePublisher.a_2.AD_STATE_HIDDEN;
                        JsBridge.instance.dispatchEvent(publisher.e(), data);
                    }
                }
            }
        }
        // Must always run, even when no registry exists, or the serial queue never starts its next
        // task.
        super.finish(data);
    }
}
