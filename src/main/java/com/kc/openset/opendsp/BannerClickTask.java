/*
 * Runs on the UI thread after a banner click. It records a click event with format code 1 and then
 * tells the caller's OSETListener.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;

public class BannerClickTask implements Runnable {
    public final BannerListener bannerListener;

    public BannerClickTask(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void run() {
        // Tracking happens before onClick, so the click is recorded even if the listener throws.
        AppUtils.trackEvent("http://track.example/track/event/click", bannerListener.activity, bannerListener.requestId, bannerListener.advertId, 1, "opendsp");
        bannerListener.listener.onClick();
    }

}
