package ad.kuaishou;

import app.util.AppUtils;

/**
 * The end of playback is reported as onAdFail carrying md5Hex of requestId. Nothing is tracked.
 */
public class RewardPlayEndTask implements Runnable {
    public final RewardInteractionListener interactionListener;

    public RewardPlayEndTask(RewardInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        interactionListener.videoListener.listener.onAdFail(AppUtils.md5Hex(interactionListener.videoListener.requestId));
    }
}
