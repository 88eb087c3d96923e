/*
 * Wraps the page's static refresh so it can be queued to run later, for example posted to a view.
 * It keeps the page referenced until then.
 */
package sdk.ads.core.callback;

import com.kc.openset.activity.OSETConstellatoryDetailsActivity;

/**
 * Sizes the fortune bars once the background bar has been laid out.
 */
public class ProgressRunnable implements Runnable {
    public final OSETConstellatoryDetailsActivity activity;

    public ProgressRunnable(OSETConstellatoryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OSETConstellatoryDetailsActivity.refreshProgress(activity);
    }
}
