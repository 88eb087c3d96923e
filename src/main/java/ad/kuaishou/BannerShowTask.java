/*
 * Runs on the UI thread when the banner is exposed. It reports an impression event for the
 * banner's ids and then calls the OSETListener's onShow.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class BannerShowTask implements Runnable {
    public final BannerListener bannerListener;

    public BannerShowTask(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adstats.example/track/event/imp", bannerListener.activity, bannerListener.requestId, bannerListener.advertId, 1, "xuefei");
        bannerListener.listener.onShow();
    }
}
