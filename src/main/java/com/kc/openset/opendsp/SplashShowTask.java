/*
 * On the UI thread, a splash show is recorded twice, first as request success and then as an
 * impression, both with format code 0, before the OSETListener hears onShow.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;

public class SplashShowTask implements Runnable {
    public final SplashListener splashListener;

    public SplashShowTask(SplashListener splashListener) {
        this.splashListener = splashListener;
    }


    @Override
    public void run() {
        // Request success is tracked here at show time. The video tasks track it on load instead.
        AppUtils.trackEvent("http://track.example/track/event/request_success", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "opendsp");
        AppUtils.trackEvent("http://track.example/track/event/imp", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "opendsp");
        splashListener.listener.onShow();
    }

}
