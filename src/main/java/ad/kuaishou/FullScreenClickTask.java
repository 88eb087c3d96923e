/*
 * Runs a full-screen video click on the UI thread, posted by
 * FullScreenInteractionListener.onAdClicked. It tracks every click with type code 3, using the ids
 * held by the owning FullScreenVideoListener, then calls that listener's onClick.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class FullScreenClickTask implements Runnable {
    public final FullScreenInteractionListener interactionListener;

    public FullScreenClickTask(FullScreenInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/click", interactionListener.videoListener.activity, interactionListener.videoListener.requestId, interactionListener.videoListener.advertId, 3, "kuaishou");
        interactionListener.videoListener.listener.onClick();
    }
}
