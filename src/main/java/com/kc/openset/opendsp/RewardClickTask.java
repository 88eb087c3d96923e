/*
 * Runs on the UI thread after a reward video click. It records a click event with format code 4
 * and then calls adListener.onClick.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;

public class RewardClickTask implements Runnable {
    public final RewardListener rewardListener;

    public RewardClickTask(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public void run() {
        // Tracking happens before onClick, so the click is recorded even if the listener throws.
        AppUtils.trackEvent("http://track.example/track/event/click", rewardListener.activity, rewardListener.requestId, rewardListener.advertId, 4, "opendsp");
        rewardListener.adListener.onClick();
    }

}
