/*
 * Runs on the UI thread when the user skips the splash. It reports a close event for the splash's
 * ids, then calls the OSETListener's onClose.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class SplashSkipTask implements Runnable {
    public final SplashListener splashListener;

    public SplashSkipTask(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adstats.example/track/event/close", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "xuefei");
        splashListener.listener.onClose();
    }
}
