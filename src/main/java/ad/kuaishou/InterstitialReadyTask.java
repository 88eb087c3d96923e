package ad.kuaishou;

import app.util.AppUtils;

class InterstitialReadyTask implements Runnable {
    private final InterstitialAdListener owner;

    InterstitialReadyTask(InterstitialAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://stats.example/track/event/request_success", owner.activity, owner.requestId, owner.advertId, 3, "oneway");
        // mode 0 shows the ad right away; otherwise only report that it is loaded
        if (owner.mode == 0) {
            // Shows the ad the manager holds now. loadInterstitialAd replaces that ad on each
            // call.
            owner.manager.interstitialAd.show(owner.activity);
        } else {
            // Saves "oneway" under "<advertId>_load" (e.g. "s1_load") before telling the caller the
            // ad is loaded.
            AppUtils.saveAdxPref(owner.activity, owner.advertId + "_load", "oneway");
            owner.callback.onLoad();
        }
    }
}
