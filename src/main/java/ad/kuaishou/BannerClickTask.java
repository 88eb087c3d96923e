/*
 * Runs on the UI thread after a banner click. It reports a click event for the banner's request
 * and advert ids, then passes the click on to the OSETListener.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class BannerClickTask implements Runnable {
    public final BannerListener bannerListener;

    public BannerClickTask(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adstats.example/track/event/click", bannerListener.activity, bannerListener.requestId, bannerListener.advertId, 1, "xuefei");
        bannerListener.listener.onClick();
    }
}
