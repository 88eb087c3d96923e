/*
 * Drives one full-screen interstitial request from receipt to close. onADReceive checks the
 * activity and tracks success. It then either shows the ad stored in loader.fullScreenAd or saves
 * a load marker and reports onLoad so the ad can be shown later. Exposure, click and close are
 * tracked and forwarded, while failures go to failListener and never to listener. The ad object
 * lives on the loader, so this listener must be paired with the ad that loader currently holds.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;
import app.util.AppUtils;

/**
 * Listener for GDT's loadFullScreenAd. With showType 0 the ad shows as soon as it is received; any
 * other value keeps it loaded and reports onLoad. Events go to listener on the UI thread, tracked
 * with type 3.
 */
public class FullScreenListener implements UnifiedInterstitialADListener {
    /**
     * Only its fullScreenAd field is read, and only when showType is 0.
     */
    public final GdtAdLoader loader;
    public final Activity activity;
    public final FailListener failListener;
    public final String requestId;
    public final String advertId;
    public final int showType;
    public final AdEventListener3 listener;

    public FullScreenListener(GdtAdLoader loader, Activity activity, FailListener failListener, String requestId,
                              String advertId, int showType, AdEventListener3 listener) {
        this.loader = loader;
        this.activity = activity;
        this.failListener = failListener;
        this.requestId = requestId;
        this.advertId = advertId;
        this.showType = showType;
        this.listener = listener;
    }

    @Override
    public void onADReceive() {
        // Runs on the thread that delivers onADReceive. A null, destroyed or finishing activity
        // ends the request with onFail and no tracking at all.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            failListener.onFail();
            return;
        }
        AppUtils.trackEvent("http://track.example/track/event/request_success", activity, requestId, advertId,
                3, "guangdiantong");
        if (showType == 0) {
            // Shows at once; listener.onLoad is not called on this path.
            loader.fullScreenAd.showFullScreenAD(activity);
        } else {
            // Saves the source tag under "<advertId>_load" before calling onLoad; for example,
            // advertId "s1" gives the key "s1_load".
            AppUtils.saveAdxPref(activity, advertId + "_load", "guangdiantong");
            listener.onLoad();
        }
    }

    /**
     * Ignored, as are onADOpened and onADLeftApplication: nothing is tracked or forwarded.
     */
    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(final AdError error) {
        // Posted without the activity check that onADReceive makes, so activity must be non-null
        // here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The error code is sent as text; for example, code 5004 is sent as "5004".
                AppUtils.trackEventWithError("http://track.example/error/log", activity, requestId, advertId,
                        3, "guangdiantong", "" + error.getErrorCode());
                Log.e("showFullVideoError", "code:A" + error.getErrorCode() + "---message:" + error.getErrorMsg());
                failListener.onFail();
            }
        });
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.example/track/event/imp", activity, requestId, advertId,
                        3, "guangdiantong");
                // One exposure produces both onShow and onVideoStart, in that order.
                listener.onShow();
                listener.onVideoStart();
            }
        });
    }

    @Override
    public void onADClicked() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.example/track/event/click", activity, requestId, advertId,
                        3, "guangdiantong");
                listener.onClick();
            }
        });
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.example/track/event/close", activity, requestId, advertId,
                        3, "guangdiantong");
                // The close is reported as onAdSkip with an empty string rather than a hashed
                // request key.
                listener.onAdSkip("");
            }
        });
    }
}
