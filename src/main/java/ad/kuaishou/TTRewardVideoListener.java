/*
 * Handles the interaction callbacks of one reward video that is already showing, running each
 * piece of work through activity.runOnUiThread. Close, completion and a verified reward each
 * recompute the same token from requestId, so the receiver can pair them. A show always tracks the
 * impression and notifies listener before the optional input request. No event here ever starts or
 * loads an ad.
 */
package ad.kuaishou;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;
import app.util.AppUtils;

/**
 * Forwards reward video events to listener and failListener, always on the UI thread, and tracks
 * each one with type 4. Ids passed to the listener are AppUtils.md5Hex(requestId).
 */
public class TTRewardVideoListener implements TTRewardVideoAd.RewardAdInteractionListener{
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final AdEventListener3 listener;
    /**
     * Fixed at construction, so every onAdShow of this instance behaves the same.
     */
    public final boolean needInput;
    public final FailListener failListener;

    /**
     * Unlike the Sigmob reward listener, it takes no ads holder or showType, and its flag comes
     * before failListener.
     */
    public TTRewardVideoListener(Activity activity, String requestId, String advertId, AdEventListener3 listener, boolean needInput, FailListener failListener){
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
        this.needInput = needInput;
        this.failListener = failListener;
    }

    @Override
    public void onAdShow() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/imp", activity, requestId, advertId, 4, "chuanshanjia");
                // onShow is called before onVideoStart.
                listener.onShow();
                listener.onVideoStart();
                // The input request, carrying requestId, is sent only when the ad was bound with
                // needInput set.
                if(needInput){
                    // Sent after onShow and onVideoStart, whereas the Sigmob reward listener sends
                    // it before the impression.
                    AppUtils.sendTrackGet("http://api.adserver.example/reward/input/", requestId);
                }
            }
        });
    }

    @Override
    public void onAdVideoBarClick() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/click", activity, requestId, advertId, 4, "chuanshanjia");
                listener.onClick();
            }
        });
    }

    @Override
    public void onAdClose() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/close", activity, requestId, advertId, 4, "chuanshanjia");
                // Closing is reported to the listener as onAdSkip.
                listener.onAdSkip(AppUtils.md5Hex(requestId));
            }
        });
    }

    @Override
    public void onVideoComplete() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onAdFail(AppUtils.md5Hex(requestId));
            }
        });
    }

    @Override
    public void onVideoError() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Video errors go to failListener, not to listener.
                failListener.onFail();
            }
        });
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onReward fires only when the SDK verified the reward.
                if (rewardVerify) {
                    listener.onReward(AppUtils.md5Hex(requestId));
                }
            }
        });
    }

    @Override
    public void onSkippedVideo() {

    }
}
