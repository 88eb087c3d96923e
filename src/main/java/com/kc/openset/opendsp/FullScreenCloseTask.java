/*
 * On the UI thread, a full-screen close is tracked with format code 3 and then reported to
 * AdEventListener3 as a skip.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;

public class FullScreenCloseTask implements Runnable {
    public final FullScreenListener fullScreenListener;

    public FullScreenCloseTask(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/close", fullScreenListener.activity, fullScreenListener.requestId, fullScreenListener.advertId, 3, "opendsp");
        // The skip carries an empty string. The reward close passes the MD5 hex of requestId
        // instead.
        fullScreenListener.adListener.onAdSkip("");
    }

}
