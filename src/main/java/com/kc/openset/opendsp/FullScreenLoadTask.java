package com.kc.openset.opendsp;

import com.od.reward.ODFullScreenVideo;

import app.util.AppUtils;

public class FullScreenLoadTask implements Runnable {
    public final FullScreenListener fullScreenListener;

    public FullScreenLoadTask(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    /**
     * For this format request_success is sent on load, not on show.
     */
    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/request_success", fullScreenListener.activity, fullScreenListener.requestId, fullScreenListener.advertId, 3, "opendsp");
        // load mode 0 shows the ad at once, any other mode keeps it loaded for a later show
        if(fullScreenListener.loadMode == 0){
            // The ad is shown straight after loading, and adListener gets no onLoad in this mode.
            ODFullScreenVideo.getInstance().showAd(fullScreenListener.activity);
        }else {
            // Stores "opendsp" under advertId plus "_load", e.g. key "c1_load" for advertId "c1",
            // before adListener hears the ad is loaded.
            AppUtils.saveAdxPref(fullScreenListener.activity, fullScreenListener.advertId + "_load", "opendsp");
            fullScreenListener.adListener.onLoad();
        }
    }

}
