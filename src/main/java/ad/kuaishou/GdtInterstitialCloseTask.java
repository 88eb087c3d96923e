/*
 * Reads every value from the creating interstitial listener when run, so the close is tracked with
 * the same request and slot ids as that listener's other events.
 */
package ad.kuaishou;

import app.util.AppUtils;

/**
 * Runs on the UI thread on close: logs the close event with type code 2, then forwards onClose to
 * the listener.
 */
public class GdtInterstitialCloseTask implements Runnable {
    public final GdtInterstitialListener interstitialListener;

    public GdtInterstitialCloseTask(GdtInterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/close",interstitialListener.activity,
                interstitialListener.requestId, interstitialListener.advertId,
                2, "guangdiantong");
        // Goes to the OSETListener rather than failListener, so a close is never treated as a
        // failure.
        interstitialListener.listener.onClose();
    }
}
