package ad.kuaishou;

import app.util.AppUtils;

/**
 * Tracks the close, then calls onAdSkip with an empty string. The reward path passes md5Hex of
 * requestId instead.
 */
public class FullScreenCloseTask implements Runnable {
    public final FullScreenInteractionListener interactionListener;

    public FullScreenCloseTask(FullScreenInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/close", interactionListener.videoListener.activity, interactionListener.videoListener.requestId, interactionListener.videoListener.advertId, 3, "kuaishou");
        interactionListener.videoListener.listener.onAdSkip("");
    }
}
