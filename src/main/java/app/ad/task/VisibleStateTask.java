/*
 * Checks the stored state on the worker thread with AdStateChecker against the host's config. When
 * the check fails, it reports params to the host and passes the params string on to finish. On the
 * UI thread, finish marks every matching session with publisher.e_4 below threshold as
 * AD_STATE_VISIBLE and dispatches the string. Unlike the hidden task, it doesn't skip sessions
 * that are already visible.
 */
package app.ad.task;

import android.text.TextUtils;

import com.iab.omid.library.mintegral.publisher.AdSessionStatePublisher;

import app.ad.AdTaskRunner;
import app.ad.session.tracking.JsBridge;
import app.ad.session.tracking.SessionRegistry;
import app.ad.video.AdSession;
import app.state.AdStateChecker;

import java.util.HashSet;

import org.json.JSONObject;

public class VisibleStateTask extends AdTask {
    public VisibleStateTask(TaskHost host, HashSet<String> keys,
                            JSONObject params, double threshold) {
        super(host, keys, params, threshold);
    }

    @Override
    public Object doInBackground(Object[] params) {
        boolean stateSatisfied = AdStateChecker.isSatisfied(
                this.params, ((AdTaskRunner) host).config);
        // A null return means the state check passed, and finish then skips the session update
        // entirely.
        if (!stateSatisfied) {
            ((AdTaskRunner) host).report(this.params);
            return this.params.toString();
        }
        return null;
    }

    @Override
    public void finish(String data) {
        if (!TextUtils.isEmpty(data) && SessionRegistry.instance != null) {
            for (AdSession adSession : SessionRegistry.instance.getSessions()) {
                if (keys.contains(adSession.key)) {
                    AdSessionStatePublisher publisher = adSession.publisher;
                    // No current-state check here, so every run that fails the state check
                    // dispatches again to each qualifying session.
                    if (threshold > publisher.e_4) {
                        publisher.d = AdSessionStatePublisher.a_2.AD_STATE_VISIBLE;
                        JsBridge.instance.dispatchEvent(publisher.e(), data);
                    }
                }
            }
        }
        // Always frees the serial queue for the next task, whether or not any session was updated.
        super.finish(data);
    }
}
