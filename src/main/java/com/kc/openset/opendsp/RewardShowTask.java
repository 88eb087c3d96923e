package com.kc.openset.opendsp;

import app.util.AppUtils;

public class RewardShowTask implements Runnable {

    public final RewardListener rewardListener;

    public RewardShowTask(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * In input mode a GET carrying requestId goes to the reward input endpoint before the
     * impression is tracked. onShow always comes before onVideoStart.
     */
    @Override
    public void run() {
        if (rewardListener.needInput) AppUtils.sendTrackGet("http://api.example/reward/input/", rewardListener.requestId);
        AppUtils.trackEvent("http://track.example/track/event/imp", rewardListener.activity, rewardListener.requestId, rewardListener.advertId, 4, "opendsp");
        rewardListener.adListener.onShow();
        rewardListener.adListener.onVideoStart();
    }

}
