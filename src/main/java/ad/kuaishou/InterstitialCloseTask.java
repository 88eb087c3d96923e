package ad.kuaishou;

import app.util.AppUtils;

class InterstitialCloseTask implements Runnable {
    private final InterstitialAdListener owner;

    InterstitialCloseTask(InterstitialAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://stats.example/track/event/close", owner.activity, owner.requestId, owner.advertId, 3, "oneway");
        // Interstitials pass an empty key to onAdSkip. Rewarded ads pass the MD5 hex of
        // requestId instead.
        owner.callback.onAdSkip("");
    }
}
