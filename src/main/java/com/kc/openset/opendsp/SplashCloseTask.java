/*
 * Runs on the UI thread after a splash close. It records a close event with format code 0 and then
 * calls the caller's OSETListener.onClose.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;

public class SplashCloseTask implements Runnable {
    public final SplashListener splashListener;

    public SplashCloseTask(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/close", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "opendsp");
        splashListener.listener.onClose();
    }

}
