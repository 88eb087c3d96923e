package com.kc.openset.opendsp;

import com.od.reward.ODRewardVideo;

import app.util.AppUtils;

public class RewardLoadTask implements Runnable {
    public final RewardListener rewardListener;

    public RewardLoadTask(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public void run() {
        // For this format request_success is sent on load, not on show.
        AppUtils.trackEvent("http://track.example/track/event/request_success", rewardListener.activity, rewardListener.requestId, rewardListener.advertId, 4, "opendsp");
        // load mode 0 shows the ad at once, any other mode keeps it loaded for a later show
        if(rewardListener.loadMode == 0){
            // The ad is shown straight after loading, and adListener gets no onLoad in this mode.
            ODRewardVideo.getInstance().showAd(rewardListener.activity);
        }else {
            // Stores "opendsp" under advertId plus "_load", e.g. key "c1_load" for advertId "c1",
            // before adListener hears the ad is loaded.
            AppUtils.saveAdxPref(rewardListener.activity, rewardListener.advertId + "_load", "opendsp");
            rewardListener.adListener.onLoad();
        }
    }

}
