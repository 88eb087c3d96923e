/*
 * Runs when a reward video starts playing. If the load was made with rewardInput set, it first
 * sends a GET with requestId to the reward-input endpoint. It then tracks an impression with type
 * code 4 and calls onShow before onVideoStart.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class RewardStartTask implements Runnable {
    public final RewardInteractionListener interactionListener;

    public RewardStartTask(RewardInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        if (interactionListener.videoListener.rewardInput) {
            AppUtils.sendTrackGet("http://api.adnetwork.example/reward/input/", interactionListener.videoListener.requestId);
        }

        AppUtils.trackEvent("http://track.adnetwork.example/track/event/imp", interactionListener.videoListener.activity, interactionListener.videoListener.requestId, interactionListener.videoListener.advertId, 4, "kuaishou");
        interactionListener.videoListener.listener.onShow();
        interactionListener.videoListener.listener.onVideoStart();
    }
}
