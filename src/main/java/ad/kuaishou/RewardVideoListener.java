/*
 * Carries one rewarded-video request from load to close. onADLoad checks the activity and tracks
 * success. It then either plays the video held in loader.rewardVideoAd or saves a load marker and
 * reports onLoad. Exposure, click and close are tracked and forwarded, while reward and completion
 * are only forwarded. Every later callback posts to the UI thread through activity, and failures
 * go to failListener rather than listener.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;
import app.util.AppUtils;

/**
 * Listener for GDT's loadRewardVideo. With showType 0 the video shows as soon as it loads; any
 * other value keeps it loaded and reports onLoad. Events go to listener on the UI thread, tracked
 * with type 4; reward, end and close carry AppUtils.md5Hex(requestId).
 */
public class RewardVideoListener implements RewardVideoADListener {
    /**
     * Only rewardVideoAd is read, and only when showType is 0, so it must hold the ad this
     * listener was created for.
     */
    public final GdtAdLoader loader;
    public final Activity activity;
    public final FailListener failListener;
    public final String requestId;
    public final String advertId;
    public final int showType;
    public final AdEventListener3 listener;
    /**
     * When true, each exposure also sends a GET carrying requestId to the reward-input endpoint.
     */
    public final boolean reportReward;

    public RewardVideoListener(GdtAdLoader loader, Activity activity, FailListener failListener, String requestId,
                               String advertId, int showType, AdEventListener3 listener, boolean reportReward) {
        this.loader = loader;
        this.activity = activity;
        this.failListener = failListener;
        this.requestId = requestId;
        this.advertId = advertId;
        this.showType = showType;
        this.listener = listener;
        this.reportReward = reportReward;
    }

    @Override
    public void onADLoad() {
        // Checked on the callback thread before any tracking; a dead activity ends the request
        // with onFail only.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            failListener.onFail();
            return;
        }
        AppUtils.trackEvent("http://track.example/track/event/request_success", activity, requestId, advertId,
                4, "guangdiantong");
        if (showType == 0) {
            // showAD() plays at once; onLoad is not called on this path.
            loader.rewardVideoAd.showAD();
        } else {
            // For example, advertId "s1" stores the source tag under "s1_load" before onLoad is
            // called.
            AppUtils.saveAdxPref(activity, advertId + "_load", "guangdiantong");
            listener.onLoad();
        }
    }

    @Override
    public void onVideoCached() {
    }

    /**
     * Ignored; the impression is tracked in onADExpose instead.
     */
    @Override
    public void onADShow() {
    }

    @Override
    public void onADExpose() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reward-input request goes out before the impression is tracked, and every
                // exposure sends it again.
                if (reportReward) {
                    AppUtils.sendTrackGet("http://api.example/reward/input/", requestId);
                }
                AppUtils.trackEvent("http://track.example/track/event/imp", activity, requestId, advertId,
                        4, "guangdiantong");
                listener.onShow();
                // One exposure produces onShow and then onVideoStart.
                listener.onVideoStart();
            }
        });
    }

    @Override
    public void onReward() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is tracked for the reward; the caller receives md5Hex(requestId) as the
                // key.
                listener.onReward(AppUtils.md5Hex(requestId));
            }
        });
    }

    @Override
    public void onADClick() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.example/track/event/click", activity, requestId, advertId,
                        4, "guangdiantong");
                listener.onClick();
            }
        });
    }

    @Override
    public void onVideoComplete() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Completion is forwarded as onAdFail with the same hashed key, and nothing is
                // tracked.
                listener.onAdFail(AppUtils.md5Hex(requestId));
            }
        });
    }

    @Override
    public void onADClose() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.example/track/event/close", activity, requestId, advertId,
                        4, "guangdiantong");
                // The close is tracked, then reported through onAdSkip with the hashed key used by
                // onReward.
                listener.onAdSkip(AppUtils.md5Hex(requestId));
            }
        });
    }

    @Override
    public void onError(final AdError error) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The error code is sent as text; for example, 5012 is sent as "5012".
                AppUtils.trackEventWithError("http://track.example/error/log", activity, requestId, advertId,
                        4, "guangdiantong", "" + error.getErrorCode());
                // Logs "code:A<code>---message:<msg>" under the tag showRewardVodeoError.
                Log.e("showRewardVodeoError", "code:A" + error.getErrorCode() + "---message:" + error.getErrorMsg());
                failListener.onFail();
            }
        });
    }
}
