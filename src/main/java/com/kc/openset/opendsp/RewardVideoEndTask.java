package com.kc.openset.opendsp;

import app.util.AppUtils;

public class RewardVideoEndTask implements Runnable {

    public final RewardListener rewardListener;

    public RewardVideoEndTask(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * The reward is granted first, then onAdFail follows. Both carry the MD5 hex of requestId.
     */
    @Override
    public void run() {
        rewardListener.adListener.onReward(AppUtils.md5Hex(rewardListener.requestId));
        rewardListener.adListener.onAdFail(AppUtils.md5Hex(rewardListener.requestId));
    }

}
