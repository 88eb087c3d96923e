/*
 * Runs on the UI thread after a banner close. It records a close event with format code 1 and then
 * calls the caller's OSETListener.onClose.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;

public class BannerCloseTask implements Runnable {
    public final BannerListener bannerListener;

    public BannerCloseTask(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/close", bannerListener.activity, bannerListener.requestId, bannerListener.advertId, 1, "opendsp");
        bannerListener.listener.onClose();
    }

}
