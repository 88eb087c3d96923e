/*
 * Handles the interaction callbacks of one full-screen video that is already showing, using the
 * same AdEventListener3 mapping as the other full-screen listener. It has no FailListener, load
 * path or error path. Completion goes to onAdFail with an empty string and a skip sends nothing,
 * so neither produces a tracking event.
 */
package ad.kuaishou;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.loader.AdEventListener3;
import app.util.AppUtils;

/**
 * Forwards full-screen video events to listener on the UI thread, tracking show, click and close
 * with type 3.
 */
public class TTFullScreenVideoListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final AdEventListener3 listener;

    /**
     * Takes no showType or ads holder, so it cannot start a show; it only reacts to one.
     */
    public TTFullScreenVideoListener(Activity activity, String requestId, String advertId, AdEventListener3 listener) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
    }

    @Override
    public void onAdShow() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/imp", activity, requestId, advertId, 3, "chuanshanjia");
                // onShow is called before onVideoStart, the same order the reward listener uses.
                listener.onShow();
                listener.onVideoStart();
            }
        });
    }

    @Override
    public void onAdVideoBarClick() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/click", activity, requestId, advertId, 3, "chuanshanjia");
                listener.onClick();
            }
        });
    }

    @Override
    public void onAdClose() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/close", activity, requestId, advertId, 3, "chuanshanjia");
                // Unlike the reward listener, this passes no md5Hex(requestId) id.
                listener.onAdSkip("");
            }
        });
    }

    @Override
    public void onVideoComplete() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onAdFail("");
            }
        });
    }

    @Override
    public void onSkippedVideo() {

    }
}
