/*
 * Posted when a rewarded ad is clicked. It reads the activity, ids and callback from the owning
 * RewardAdListener when run.
 */
package ad.kuaishou;

import app.util.AppUtils;

class OnewayRewardClickTask implements Runnable {
    private final RewardAdListener owner;

    OnewayRewardClickTask(RewardAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The click is tracked with rewarded code 4 before it is forwarded to the caller.
        AppUtils.trackEvent("http://stats.example/track/event/click", owner.activity, owner.requestId, owner.advertId, 4, "oneway");
        owner.callback.onClick();
    }
}
