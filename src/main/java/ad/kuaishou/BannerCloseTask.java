/*
 * Runs on the UI thread when the banner closes. It reports a close event with the ids held by the
 * BannerListener, then calls the OSETListener's onClose.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class BannerCloseTask implements Runnable {
    public final BannerListener bannerListener;

    public BannerCloseTask(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adstats.example/track/event/close", bannerListener.activity, bannerListener.requestId, bannerListener.advertId, 1, "xuefei");
        bannerListener.listener.onClose();
    }
}
