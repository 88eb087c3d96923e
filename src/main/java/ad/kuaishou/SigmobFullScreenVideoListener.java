/*
 * Each SDK callback for one full-screen video request first sends a tracking event tagged with
 * requestId, advertId, type 3 and the network name, then notifies the app. Load errors, play
 * errors and a load that succeeds after the activity is gone all end in failListener; every other
 * event goes to listener. Nothing changes after construction apart from the shared ads holder,
 * whose fullScreenRequest the show call reads when a load succeeds with showType 0. The preload
 * callbacks are empty, so only a full load can start a show.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAd;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAdListener;

import app.util.AppUtils;
import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;

/**
 * Relays full-screen video callbacks to AdEventListener3 on the UI thread. It either shows the ad
 * as soon as it loads or only records it as loaded.
 */
public class SigmobFullScreenVideoListener implements WindFullScreenVideoAdListener {
    /**
     * Only its fullScreenRequest is read, when a load succeeds with showType 0, and it is passed
     * unchanged to the SDK's show call.
     */
    public final SigmobAds ads;
    public final Activity activity;
    /**
     * Called for load errors, play errors, and a load success that arrives after the activity is
     * destroyed or finishing.
     */
    public final FailListener failListener;
    /**
     * Both tag every tracking event; advertId also forms the preference key written when the ad is
     * only kept loaded.
     */
    public final String requestId, advertId;
    /**
     * Comes from the videoType argument of loadFullScreenVideo. Only 0 triggers an immediate show.
     */
    public final int showType;
    /**
     * Every call to it sits inside a runOnUiThread block, so it is only ever invoked on the UI
     * thread.
     */
    public final AdEventListener3 listener;

    /**
     * Only stores the arguments; no request is made here.
     */
    public SigmobFullScreenVideoListener(SigmobAds ads, Activity activity, FailListener failListener, String requestId, String advertId, int showType, AdEventListener3 listener) {
        this.ads = ads;
        this.activity = activity;
        this.failListener = failListener;
        this.requestId = requestId;
        this.advertId = advertId;
        this.showType = showType;
        this.listener = listener;
    }

    @Override
    public void onFullScreenVideoAdClicked(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/click", activity,
                        requestId, advertId, 3, "sigmob");
                listener.onClick();
            }
        });
    }

    @Override
    public void onFullScreenVideoAdClosed(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/close", activity,
                        requestId, advertId, 3, "sigmob");
                // A close is passed on as a skip with an empty string, whether or not the video
                // played to the end.
                listener.onAdSkip("");
            }
        });
    }

    @Override
    public void onFullScreenVideoAdLoadError(final WindAdError windAdError, String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEventWithError("http://track.adserver.example/error/log", activity,
                        requestId, advertId, 3, "sigmob", "" + windAdError.getErrorCode());
                // Load errors and play errors log under the same tag and both end in
                // failListener.onFail.
                Log.e("showFullVodeoError", "code:E" + windAdError.getErrorCode() + "---message:" + windAdError.getMessage());
                failListener.onFail();
            }
        });
    }

    @Override
    public void onFullScreenVideoAdLoadSuccess(String placementId) {
        // Checked on the callback thread before posting. A finishing or destroyed activity gets
        // onFail instead of a show or load notice.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // request_success is tracked in both branches, before the show or the stored
                    // marker.
                    AppUtils.trackEvent("http://track.adserver.example/track/event/request_success", activity,
                            requestId, advertId, 3, "sigmob");
                    // showType 0 shows the ad right away, any other showType only keeps it loaded
                    if (showType == 0)
                        WindFullScreenVideoAd.sharedInstance().show(activity, ads.fullScreenRequest);
                    else {
                        // The key is the advert id plus "_load", for example "p1" gives
                        // "p1_load" with the value "sigmob".
                        AppUtils.saveAdxPref(activity, advertId + "_load", "sigmob");
                        listener.onLoad();
                    }
                }
            });
        } else failListener.onFail();
    }

    @Override
    public void onFullScreenVideoAdPlayEnd(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onAdFail("");
            }
        });
    }

    @Override
    public void onFullScreenVideoAdPlayError(final WindAdError windAdError, String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEventWithError("http://track.adserver.example/error/log", activity,
                        requestId, advertId, 3, "sigmob", "" + windAdError.getErrorCode());
                Log.e("showFullVodeoError", "code:E" + windAdError.getErrorCode() + "---message:" + windAdError.getMessage());
                failListener.onFail();
            }
        });
    }

    @Override
    public void onFullScreenVideoAdPlayStart(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/imp", activity,
                        requestId, advertId, 3, "sigmob");
                // onShow always comes before onVideoStart for the same play.
                listener.onShow();
                listener.onVideoStart();
            }
        });
    }

    /**
     * Preload results are ignored; only onFullScreenVideoAdLoadSuccess leads to a show or a load
     * notice.
     */
    @Override
    public void onFullScreenVideoAdPreLoadSuccess(String placementId) {

    }

    /**
     * Ignored like a preload success; failListener is not called for a failed preload.
     */
    @Override
    public void onFullScreenVideoAdPreLoadFail(String placementId) {

    }
}
