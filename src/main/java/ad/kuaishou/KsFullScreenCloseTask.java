package ad.kuaishou;

import app.util.AppUtils;

/**
 * Tracks the close, then calls onAdSkip with an empty string. The reward path passes md5Hex of
 * adPosId instead.
 */
public class KsFullScreenCloseTask implements Runnable {
    public final KsFullScreenInteractionListener interactionListener;

    public KsFullScreenCloseTask(KsFullScreenInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/close", interactionListener.videoListener.activity, interactionListener.videoListener.adPosId, interactionListener.videoListener.adSlotId, 3, "kuaishou");
        interactionListener.videoListener.listener.onAdSkip("");
    }
}
