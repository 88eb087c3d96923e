/*
 * Runs when full-screen playback starts. It tracks an impression with type code 3, then calls
 * onShow followed by onVideoStart on the caller's AdEventListener3, so the show is always reported
 * before the start.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class FullScreenStartTask implements Runnable {
    public final FullScreenInteractionListener interactionListener;

    public FullScreenStartTask(FullScreenInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/imp", interactionListener.videoListener.activity, interactionListener.videoListener.requestId, interactionListener.videoListener.advertId, 3, "kuaishou");
        interactionListener.videoListener.listener.onShow();
        interactionListener.videoListener.listener.onVideoStart();
    }
}
