/*
 * One instance handles the SDK callbacks for a single rewarded video request. Each callback sends
 * its tracking event with requestId, advertId, type 4 and the network name before telling the app.
 * Load errors, play errors and a load success after the activity is gone go to failListener, while
 * click, close, play start, play end and load go to listener. The token handed to listener is
 * recomputed from requestId in every callback rather than stored. The shared ads holder supplies
 * rewardRequest when a load succeeds with showType 0.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import app.util.AppUtils;
import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;

/**
 * Relays rewarded video callbacks to AdEventListener3 on the UI thread. It adds a per-request token
 * on close and reward, and optionally reports the reward on play start.
 */
public class SigmobRewardVideoListener implements WindRewardedVideoAdListener {
    /**
     * Only rewardRequest is read, and only when a load succeeds with showType 0.
     */
    public final SigmobAds ads;
    public final Activity activity;
    public final FailListener failListener;
    public final String requestId, advertId;
    /**
     * 0 shows the ad from onVideoAdLoadSuccess; any other value writes the load marker and calls
     * onLoad instead.
     */
    public final int showType;
    public final AdEventListener3 listener;
    /**
     * When true, play start sends a GET with the request id to the reward endpoint before the
     * impression is tracked.
     */
    public final boolean reportReward;

    /**
     * reportReward is fixed here, so whether play start calls the reward endpoint is decided once
     * per instance.
     */
    public SigmobRewardVideoListener(SigmobAds ads, Activity activity, FailListener failListener, String requestId, String advertId, int showType, AdEventListener3 listener, boolean reportReward) {
        this.ads = ads;
        this.activity = activity;
        this.failListener = failListener;
        this.requestId = requestId;
        this.advertId = advertId;
        this.showType = showType;
        this.listener = listener;
        this.reportReward = reportReward;
    }

    @Override
    public void onVideoAdClicked(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/click", activity,
                        requestId, advertId, 4, "sigmob");
                listener.onClick();
            }
        });
    }

    @Override
    public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/close", activity,
                        requestId, advertId, 4, "sigmob");
                // The token is the MD5 hex of requestId, the same value passed to onReward, so the
                // two can be matched.
                listener.onAdSkip(AppUtils.md5Hex(requestId));
            }
        });
    }

    @Override
    public void onVideoAdLoadError(final WindAdError windAdError, String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    AppUtils.trackEventWithError("http://track.adserver.example/error/log", activity,
                            requestId, advertId, 4, "sigmob", "" + windAdError.getErrorCode());
                Log.e("showRewardVodeoError", "code:E" + windAdError.getErrorCode() + "---message:" + windAdError.getMessage());
                failListener.onFail();
            }
        });
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        // Checked on the callback thread. A finishing or destroyed activity gets onFail instead of
        // a show or load notice.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // request_success is tracked before either branch, so it is sent whether the
                    // ad is shown or only kept loaded.
                    AppUtils.trackEvent("http://track.adserver.example/track/event/request_success", activity,
                            requestId, advertId, 4, "sigmob");
                    // showType 0 shows the ad right away, any other showType only keeps it loaded
                    if(showType == 0)
                        WindRewardedVideoAd.sharedInstance().show(activity, ads.rewardRequest);
                    else {
                        // The key is the advert id plus "_load", for example "p1" gives
                        // "p1_load" with the value "sigmob".
                        AppUtils.saveAdxPref(activity, advertId + "_load", "sigmob");
                        listener.onLoad();
                    }
                }
            });
        } else
            failListener.onFail();

    }

    @Override
    public void onVideoAdPlayEnd(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every play of one request yields the same token, because it depends only on
                // requestId.
                listener.onReward(AppUtils.md5Hex(requestId));
                // onAdFail follows onReward with the same token, so one completed play produces
                // both calls in that order.
                listener.onAdFail(AppUtils.md5Hex(requestId));
            }
        });
    }

    @Override
    public void onVideoAdPlayError(final WindAdError windAdError, String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEventWithError("http://track.adserver.example/error/log", activity,
                        requestId, advertId, 4, "sigmob", "" + windAdError.getErrorCode());
                Log.e("showRewardVodeoError", "code:E" + windAdError.getErrorCode() + "---message:" + windAdError.getMessage());
                failListener.onFail();
            }
        });
    }

    @Override
    public void onVideoAdPlayStart(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs before the impression event and onShow, so the reward request goes out
                // first on each play start.
                if (reportReward) {
                    AppUtils.sendTrackGet("http://api.adserver.example/reward/input/", requestId);
                }
                // The impression event follows any reward request and comes before onShow.
                AppUtils.trackEvent("http://track.adserver.example/track/event/imp", activity,
                        requestId, advertId, 4, "sigmob");
                listener.onShow();
                listener.onVideoStart();
            }
        });
    }

    /**
     * Preload results are ignored; only onVideoAdLoadSuccess leads to a show or a load notice.
     */
    @Override
    public void onVideoAdPreLoadSuccess(String placementId) {

    }

    /**
     * Ignored like a preload success; a failed preload reaches neither listener.
     */
    @Override
    public void onVideoAdPreLoadFail(String placementId) {

    }
}
