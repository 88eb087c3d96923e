/*
 * Runs on the UI thread once the banner ad is received. It reports request success, then shows the
 * loader's bannerAd, which loadBanner already placed in the container.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class BannerLoadedTask implements Runnable {
    public final BannerListener bannerListener;

    public BannerLoadedTask(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adstats.example/track/event/request_success", bannerListener.activity, bannerListener.requestId, bannerListener.advertId, 1, "xuefei");
        bannerListener.loader.bannerAd.showAd();
    }
}
