/*
 * Handles a reward-video playback error on the UI thread. It logs the error code and extra under
 * showRewardVideoError, for example "code:K-1---code:message:0", then calls failListener.onFail
 * without tracking anything.
 */
package ad.kuaishou;

import android.util.Log;

public class RewardPlayErrorTask implements Runnable {
    public final RewardInteractionListener interactionListener;
    public final int errorCode;
    public final int extra;

    public RewardPlayErrorTask(RewardInteractionListener interactionListener, int errorCode, int extra) {
        this.interactionListener = interactionListener;
        this.errorCode = errorCode;
        this.extra = extra;
    }

    @Override
    public void run() {
        Log.e("showRewardVideoError", "code:K" + errorCode + "---code:message:" + extra);
        interactionListener.videoListener.failListener.onFail();
    }
}
