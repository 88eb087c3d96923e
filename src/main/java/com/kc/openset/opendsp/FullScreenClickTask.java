package com.kc.openset.opendsp;

import app.util.AppUtils;

public class FullScreenClickTask implements Runnable {
    public final FullScreenListener fullScreenListener;

    public FullScreenClickTask(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    /**
     * The click is recorded with format code 3, requestId and advertId before it is forwarded to
     * adListener.
     */
    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/click", fullScreenListener.activity, fullScreenListener.requestId, fullScreenListener.advertId, 3, "opendsp");
        fullScreenListener.adListener.onClick();
    }

}
