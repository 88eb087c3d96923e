/*
 * Keeps the listener that created it and reads that listener's activity, requestId, advertId and
 * OSETListener only when run.
 */
package ad.kuaishou;

import app.util.AppUtils;

/**
 * Runs on the UI thread on a click: logs the click with type code 2, then forwards onClick to the
 * listener.
 */
public class GdtInterstitialClickTask implements Runnable {
    public final GdtInterstitialListener interstitialListener;

    public GdtInterstitialClickTask(GdtInterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/click",interstitialListener.activity,
                interstitialListener.requestId, interstitialListener.advertId,
                2, "guangdiantong");
        // onClick runs after the track call returns, on the same thread.
        interstitialListener.listener.onClick();
    }
}
