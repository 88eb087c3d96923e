/*
 * Posted when full-screen playback ends; it calls the caller's onAdFail with an empty string and
 * tracks nothing.
 */
package ad.kuaishou;

public class FullScreenPlayEndTask implements Runnable {
    public final FullScreenInteractionListener interactionListener;

    public FullScreenPlayEndTask(FullScreenInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        interactionListener.videoListener.listener.onAdFail("");
    }
}
