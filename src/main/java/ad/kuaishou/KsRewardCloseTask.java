/*
 * Reaches the load listener through interactionListener.videoListener to get the activity, the ids
 * and the AdEventListener3.
 */
package ad.kuaishou;

import app.util.AppUtils;

/**
 * Tracks the close, then calls onAdSkip with md5Hex of requestId. onReward and onAdFail receive the
 * same value.
 */
public class KsRewardCloseTask implements Runnable {
    public final RewardInteractionListener interactionListener;

    public KsRewardCloseTask(RewardInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/close", interactionListener.videoListener.activity, interactionListener.videoListener.requestId, interactionListener.videoListener.advertId, 4, "kuaishou");
        // A close is reported as onAdSkip and never as onClose, and the raw requestId does not
        // reach the caller here.
        interactionListener.videoListener.listener.onAdSkip(AppUtils.md5Hex(interactionListener.videoListener.requestId));
    }
}
