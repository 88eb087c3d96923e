/*
 * Posted to the UI thread by the interstitial listener on a click; tracks the click under type
 * code 3, then forwards onClick to the caller.
 */
package ad.kuaishou;

import app.util.AppUtils;

class InterstitialClickTask implements Runnable {
    private final InterstitialAdListener owner;

    InterstitialClickTask(InterstitialAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://stats.example/track/event/click", owner.activity, owner.requestId, owner.advertId, 3, "oneway");
        owner.callback.onClick();
    }
}
