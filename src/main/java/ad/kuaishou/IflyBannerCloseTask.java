package ad.kuaishou;

import app.util.AppUtils;

/**
 * Logs a close event under banner format code 1, then calls onClose.
 */
public class IflyBannerCloseTask implements Runnable {
    public final IflyBannerListener bannerListener;

    public IflyBannerCloseTask(IflyBannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adstats.example/track/event/close", bannerListener.activity, bannerListener.requestId, bannerListener.advertId, 1, "xuefei");
        bannerListener.listener.onClose();
    }
}
