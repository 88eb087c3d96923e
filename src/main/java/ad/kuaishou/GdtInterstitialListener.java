/*
 * Handles one interstitial request. Most callbacks hand a small Runnable that carries this
 * listener to activity.runOnUiThread. Those tasks read the public final fields below when they
 * run. Receipt is the only path that shows the ad, and it does so through the loader's
 * interstitialAd field rather than through an ad passed in.
 */
package ad.kuaishou;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import app.util.AppUtils;
import app.ads.listener.FailListener;

/**
 * Listener for loadInterstitialAd. It shows the ad as soon as it is received and posts every other
 * reported event to the UI thread as a task.
 */
public class GdtInterstitialListener implements UnifiedInterstitialADListener {
    /**
     * Only interstitialAd is read from it, in onADReceive.
     */
    public final GdtAdLoader loader;
    public final Activity activity;
    public final FailListener failListener;
    public final String requestId;
    public final String advertId;
    public final OSETListener listener;

    public GdtInterstitialListener(GdtAdLoader loader, Activity activity, FailListener failListener,
                                 String requestId, String advertId, OSETListener listener) {
        this.loader = loader;
        this.activity = activity;
        this.failListener = failListener;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
    }

    @Override
    public void onADReceive() {
        // If the activity is gone, onFail is called instead, and neither the success event nor
        // show() happens.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            failListener.onFail();
            return;
        }
        // Tracked before show(), so the success event is recorded even if showing throws.
        AppUtils.trackEvent("http://track.example/track/event/request_success",activity, requestId, advertId,
                2, "guangdiantong");
        // Goes through the loader's shared field, which must still hold the ad this listener was
        // created with.
        loader.interstitialAd.show();
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onNoAD(AdError error) {
        // The AdError travels inside the task so it can be read on the UI thread after this
        // callback returns.
        activity.runOnUiThread(new GdtInterstitialErrorTask(this,error));
    }

    @Override
    public void onADExposure() {
        activity.runOnUiThread(new InterstitialShowTask(this));
    }

    @Override
    public void onADClicked() {
        activity.runOnUiThread(new GdtInterstitialClickTask(this));
    }

    /**
     * Ignored, like onVideoCached and onADOpened: nothing is tracked or forwarded.
     */
    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {
        activity.runOnUiThread(new GdtInterstitialCloseTask(this));
    }

    @Override
    public void onADOpened() {

    }
}
