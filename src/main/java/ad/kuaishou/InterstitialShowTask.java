/*
 * A Runnable that reports an interstitial impression. At run time it reads the activity, request
 * id and advert id from the GdtInterstitialListener, tracks the impression event, and then calls
 * onShow on that listener's OSETListener.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class InterstitialShowTask implements Runnable {
    public final GdtInterstitialListener interstitialListener;

    public InterstitialShowTask(GdtInterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/imp",interstitialListener.activity,
                interstitialListener.requestId, interstitialListener.advertId,
                2, "guangdiantong");
        interstitialListener.listener.onShow();
    }
}
