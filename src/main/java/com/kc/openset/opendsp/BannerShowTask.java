/*
 * On the UI thread, a banner show is recorded twice, first as request success and then as an
 * impression, both with format code 1, before the OSETListener hears onShow.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;

public class BannerShowTask implements Runnable {
    public final BannerListener bannerListener;

    public BannerShowTask(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }


    @Override
    public void run() {
        // Request success is tracked here at show time. The video tasks track it on load instead.
        AppUtils.trackEvent("http://track.example/track/event/request_success", bannerListener.activity, bannerListener.requestId, bannerListener.advertId, 1, "opendsp");
        AppUtils.trackEvent("http://track.example/track/event/imp", bannerListener.activity, bannerListener.requestId, bannerListener.advertId, 1, "opendsp");
        bannerListener.listener.onShow();
    }

}
