/*
 * On a rewarded-ad show, tells the caller the video started and tracks the impression under type
 * code 4. When rewardInput is set it also reports requestId to the reward-input endpoint. Only
 * after that does it call onShow.
 */
package ad.kuaishou;

import app.util.AppUtils;

class RewardShowTask implements Runnable {
    private final RewardAdListener owner;

    RewardShowTask(RewardAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onVideoStart();
        AppUtils.trackEvent("http://stats.example/track/event/imp", owner.activity, owner.requestId, owner.advertId, 4, "oneway");
        if (owner.rewardInput) {
            AppUtils.sendTrackGet("http://api.example/reward/input/", owner.requestId);
        }
        owner.callback.onShow();
    }
}
