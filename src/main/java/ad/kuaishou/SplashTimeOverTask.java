/*
 * Runs on the UI thread when the splash countdown ends. It reports a close event, exactly as a
 * skip does, then calls the OSETListener's onClose.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class SplashTimeOverTask implements Runnable {
    public final SplashListener splashListener;

    public SplashTimeOverTask(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adstats.example/track/event/close", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "xuefei");
        splashListener.listener.onClose();
    }
}
