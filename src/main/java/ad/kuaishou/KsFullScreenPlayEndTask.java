package ad.kuaishou;

/**
 * The end of playback is reported as onAdFail with an empty string. Nothing is tracked.
 */
public class KsFullScreenPlayEndTask implements Runnable {
    public final KsFullScreenInteractionListener interactionListener;

    public KsFullScreenPlayEndTask(KsFullScreenInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        interactionListener.videoListener.listener.onAdFail("");
    }
}
