/*
 * Receives rewarded-video events from the SDK for one load and turns them into tracking events
 * under type code 4 and calls on the caller's AdEventListener3. Ready, show, finish, close and
 * click each post a task to the activity's UI thread, and those tasks read this listener's fields.
 * Errors are instead handled inline on the calling thread: they are tracked, logged and reported
 * as a failure.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;
import app.util.AppUtils;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

class RewardAdListener implements OWRewardedAdListener {
    final OnewayAdManager manager;
    final Activity activity;
    final FailListener failCallback;
    final String requestId;
    final String advertId;
    final int mode;
    final AdEventListener3 callback;
    /**
     * When true, the show task also sends requestId to the reward-input endpoint.
     */
    final boolean rewardInput;

    RewardAdListener(OnewayAdManager manager, Activity activity, FailListener failCallback, String requestId, String advertId, int mode, AdEventListener3 callback, boolean rewardInput) {
        this.manager = manager;
        this.activity = activity;
        this.failCallback = failCallback;
        this.requestId = requestId;
        this.advertId = advertId;
        this.mode = mode;
        this.callback = callback;
        this.rewardInput = rewardInput;
    }

    @Override
    public void onAdReady() {
        // Same guard as the interstitial listener: without a live activity the load fails before
        // any task is posted.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            failCallback.onFail();
            return;
        }
        activity.runOnUiThread(new OnewayRewardReadyTask(this));
    }

    @Override
    public void onAdShow(String tag) {
        activity.runOnUiThread(new RewardShowTask(this));
    }

    @Override
    public void onAdFinish(String adId, OnewayAdCloseType onewayAdCloseType, String sessionId) {
        activity.runOnUiThread(new RewardFinishTask(this));
    }

    @Override
    public void onAdClose(String tag, OnewayAdCloseType onewayAdCloseType) {
        activity.runOnUiThread(new OnewayRewardCloseTask(this));
    }

    @Override
    public void onAdClick(String tag) {
        activity.runOnUiThread(new OnewayRewardClickTask(this));
    }

    /**
     * Unlike the other callbacks, this runs directly on the calling thread and does not post to
     * the activity.
     */
    @Override
    public void onSdkError(OnewaySdkError error, String message) {
        AppUtils.trackEventWithError("http://stats.example/error/log", activity, requestId, advertId, 4, "oneway", error + "");
        Log.e("showRewardVodeoError", "code:A" + error + "---message:" + message);
        failCallback.onFail();
    }
}
