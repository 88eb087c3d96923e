/*
 * Runs on the UI thread after a splash click. It records a click event with format code 0 and then
 * tells the caller's OSETListener.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;

public class SplashClickTask implements Runnable {
    public final SplashListener splashListener;

    public SplashClickTask(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        // Tracking happens before onClick, so the click is recorded even if the listener throws.
        AppUtils.trackEvent("http://track.example/track/event/click", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "opendsp");
        splashListener.listener.onClick();
    }

}
