/*
 * Reads mode, manager, activity, ids and callback from the owning RewardAdListener at run time.
 */
package ad.kuaishou;

import app.util.AppUtils;

/**
 * Runs on the UI thread once a rewarded ad is ready.
 */
class OnewayRewardReadyTask implements Runnable {
    private final RewardAdListener owner;

    OnewayRewardReadyTask(RewardAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Tracked in both branches, before the mode check, so success is recorded even when the
        // show is deferred.
        AppUtils.trackEvent("http://stats.example/track/event/request_success", owner.activity, owner.requestId, owner.advertId, 4, "oneway");
        // mode 0 shows the ad right away; otherwise only report that it is loaded
        if (owner.mode == 0) {
            // Shows whichever ad the manager holds now, and a newer load replaces that ad.
            owner.manager.rewardedAd.show(owner.activity);
        } else {
            // Saves "oneway" under "<advertId>_load" (e.g. "s1_load") before telling the caller the
            // ad is loaded.
            AppUtils.saveAdxPref(owner.activity, owner.advertId + "_load", "oneway");
            owner.callback.onLoad();
        }
    }
}
