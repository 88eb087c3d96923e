/*
 * Reaches the activity, ids and listener through the interaction listener's videoListener, so the
 * click uses the ids of the load that set up this ad.
 */
package ad.kuaishou;

import app.util.AppUtils;

/**
 * Tracks a click with type code 4 on every call, then calls listener.onClick.
 */
public class KsRewardClickTask implements Runnable {
    public final RewardInteractionListener interactionListener;

    public KsRewardClickTask(RewardInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/click", interactionListener.videoListener.activity, interactionListener.videoListener.requestId, interactionListener.videoListener.advertId, 4, "kuaishou");
        // Forwarded after tracking, on the same thread.
        interactionListener.videoListener.listener.onClick();
    }
}
