/*
 * Runs on the UI thread once the splash ad has loaded. It reports request success, then shows the
 * loader's splashAd inside the container this listener holds.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class SplashLoadedTask implements Runnable {
    public final SplashListener splashListener;

    public SplashLoadedTask(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adstats.example/track/event/request_success", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "xuefei");
        splashListener.loader.splashAd.showAd(splashListener.container);
    }
}
