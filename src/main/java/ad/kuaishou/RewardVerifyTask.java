package ad.kuaishou;

import app.util.AppUtils;

/**
 * Delivers the reward with md5Hex of requestId as its value. Nothing is tracked here.
 */
public class RewardVerifyTask implements Runnable {
    public final RewardInteractionListener interactionListener;

    public RewardVerifyTask(RewardInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        interactionListener.videoListener.listener.onReward(AppUtils.md5Hex(interactionListener.videoListener.requestId));
    }
}
