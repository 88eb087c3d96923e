/*
 * Runs on the UI thread after a splash click. It reports a click event for the splash's request
 * and advert ids, then calls the OSETListener's onClick.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class SplashClickTask implements Runnable {
    public final SplashListener splashListener;

    public SplashClickTask(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adstats.example/track/event/click", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "xuefei");
        splashListener.listener.onClick();
    }
}
