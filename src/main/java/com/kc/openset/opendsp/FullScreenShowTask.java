/*
 * On the UI thread, a full-screen show tracks an impression with format code 3, then calls
 * adListener.onShow and onVideoStart in that order.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;

public class FullScreenShowTask implements Runnable {
    public final FullScreenListener fullScreenListener;

    public FullScreenShowTask(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }


    @Override
    public void run() {
        // Request success is not tracked here, because the load task already recorded it.
        AppUtils.trackEvent("http://track.example/track/event/imp", fullScreenListener.activity, fullScreenListener.requestId, fullScreenListener.advertId, 3, "opendsp");
        fullScreenListener.adListener.onShow();
        fullScreenListener.adListener.onVideoStart();
    }

}
