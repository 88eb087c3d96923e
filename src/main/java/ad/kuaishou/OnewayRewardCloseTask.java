/*
 * Posted when a rewarded ad closes. It tracks the close with type code 4 and reports it to the
 * owner's callback as a skip.
 */
package ad.kuaishou;

import app.util.AppUtils;

class OnewayRewardCloseTask implements Runnable {
    private final RewardAdListener owner;

    OnewayRewardCloseTask(RewardAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://stats.example/track/event/close", owner.activity, owner.requestId, owner.advertId, 4, "oneway");
        // The caller receives the MD5 hex of requestId as the ad key, not the raw id.
        owner.callback.onAdSkip(AppUtils.md5Hex(owner.requestId));
    }
}
