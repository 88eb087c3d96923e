/*
 * Runnable that, when run, hands a saved ad load request to the AdManager singleton's
 * loadSplashAd, passing the activity, position id and container it was built with and the advert
 * id, request id, listener and callback held in an AdLoadState.
 */
package app.ads.content;

import android.app.Activity;
import android.view.ViewGroup;

import ad.kuaishou.AdManager;
import ad.loader.AdLoadState;

public class AdLoadTask implements Runnable {
    public final AdLoadState state;
    public final Activity activity;
    public final String posId;
    public final ViewGroup container;

    public AdLoadTask(AdLoadState state, Activity activity, String posId, ViewGroup container) {
        this.state = state;
        this.activity = activity;
        this.posId = posId;
        this.container = container;
    }

    @Override
    public void run() {
        // The state fields are read when run executes, not at construction.
        AdManager.getInstance().loadSplashAd(activity, state.advertId,state.requestId, posId, container, state.listener, state.loadCallback);
    }
}
