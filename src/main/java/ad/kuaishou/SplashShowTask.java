/*
 * Runs on the UI thread when the splash is exposed. It reports an impression event for the
 * splash's ids, then calls the OSETListener's onShow.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class SplashShowTask implements Runnable {
    public final SplashListener splashListener;

    public SplashShowTask(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adstats.example/track/event/imp", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "xuefei");
        splashListener.listener.onShow();
    }
}
