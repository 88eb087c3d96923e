package com.kc.openset.opendsp;

import app.util.AppUtils;

public class RewardCloseTask implements Runnable {
    public final RewardListener rewardListener;

    public RewardCloseTask(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * The close event with code 4 is tracked first, then it is reported as onAdSkip carrying the
     * MD5 hex of requestId.
     */
    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/close", rewardListener.activity, rewardListener.requestId, rewardListener.advertId, 4, "opendsp");
        rewardListener.adListener.onAdSkip(AppUtils.md5Hex(rewardListener.requestId));
    }

}
