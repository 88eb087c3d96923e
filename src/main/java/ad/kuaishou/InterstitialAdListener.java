/*
 * Relays interstitial video events from the Oneway SDK to the caller's AdEventListener3 and
 * FailListener, and tracks them under type code 3 along the way. Most callbacks only post a task
 * to the activity's UI thread, and each task reads the fields kept here, so these fields act as
 * fixed shared state for one load. onAdShow does its work inline instead. A ready event either
 * shows the ad through the manager's current interstitialAd or only reports it loaded, depending
 * on mode.
 */
package ad.kuaishou;

import android.app.Activity;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;
import app.util.AppUtils;

import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

class InterstitialAdListener implements OWInterstitialAdListener {
    final OnewayAdManager manager;
    final Activity activity;
    final FailListener failCallback;
    final String requestId;
    final String advertId;
    final int mode;
    final AdEventListener3 callback;

    InterstitialAdListener(OnewayAdManager manager, Activity activity, FailListener failCallback, String requestId, String advertId, int mode, AdEventListener3 callback) {
        this.manager = manager;
        this.activity = activity;
        this.failCallback = failCallback;
        this.requestId = requestId;
        this.advertId = advertId;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void onAdReady() {
        // A missing, finishing or destroyed activity ends the load as a failure, so no task is
        // posted to a window that is going away.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            failCallback.onFail();
            return;
        }
        activity.runOnUiThread(new InterstitialReadyTask(this));
    }

    @Override
    public void onAdShow(String tag) {
        // Runs on whatever thread the SDK calls it from, without posting; the impression is
        // tracked before onShow and then onVideoStart reach the caller.
        AppUtils.trackEvent("http://stats.example/track/event/imp", activity, requestId, advertId, 3, "oneway");
        callback.onShow();
        callback.onVideoStart();
    }

    @Override
    public void onAdFinish(String adId, OnewayAdCloseType onewayAdCloseType, String sessionId) {
        activity.runOnUiThread(new InterstitialFinishTask(this));
    }

    @Override
    public void onAdClose(String tag, OnewayAdCloseType onewayAdCloseType) {
        activity.runOnUiThread(new InterstitialCloseTask(this));
    }

    @Override
    public void onAdClick(String tag) {
        activity.runOnUiThread(new InterstitialClickTask(this));
    }

    @Override
    public void onSdkError(OnewaySdkError error, String message) {
        activity.runOnUiThread(new InterstitialErrorTask(this, error, message));
    }
}
