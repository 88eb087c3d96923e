/*
 * Reports the life of one banner request to two sinks. failListener hears only when no ad is
 * available; the OSETListener hears impression, click and close. Each forwarded event is tracked
 * first with the shared activity, requestId and advertId, and only then is the listener called.
 * Nothing here touches the banner view itself.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import com.kc.openset.OSETListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import app.util.AppUtils;
import app.ads.listener.FailListener;

/**
 * Banner callbacks, all with type code 1. The load-success event is logged on the SDK callback
 * thread, while impression, close, click and no-ad are posted to the UI thread before reaching the
 * listeners.
 */
public class GdtBannerListener implements UnifiedBannerADListener {
    /**
     * Used as the trackEvent context and as the poster for runOnUiThread, so it must stay non-null
     * while the banner is live.
     */
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener failListener;
    public final OSETListener listener;

    public GdtBannerListener(Activity activity, String requestId, String advertId,
                          FailListener failListener ,OSETListener bannerListener) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.failListener = failListener;
        this.listener = bannerListener;
    }

    @Override
    public void onADReceive() {
        // Success is logged as soon as the ad is received, ahead of any impression.
        AppUtils.trackEvent("http://track.example/track/event/request_success", activity, requestId,
                advertId, 1, "guangdiantong");
    }

    @Override
    public void onADExposure() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.example/track/event/imp", activity, requestId,
                        advertId, 1, "guangdiantong");
                // Each exposure callback triggers its own track call and onShow. Nothing here
                // filters out repeats.
                listener.onShow();
            }
        });
    }

    @Override
    public void onADClosed() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.example/track/event/close", activity,
                requestId, advertId, 1, "guangdiantong");
                // The close is tracked before onClose, on the UI thread.
                listener.onClose();
            }
        });
    }

    @Override
    public void onADClicked() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.example/track/event/click", activity,
                        requestId, advertId, 1, "guangdiantong");
                listener.onClick();
            }
        });
    }

    /**
     * Ignored, as are both overlay callbacks: nothing is tracked or forwarded.
     */
    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onNoAD(AdError error) {
        // When no ad comes back only failListener is told; the OSETListener receives nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The error code is sent as text; for example, 6000 is sent as "6000".
                AppUtils.trackEventWithError("http://track.example/error/log", activity,
                        requestId, advertId, 1, "guangdiantong",
                        "" + error.getErrorCode());
                // Logs, for example, "code:A=6000--message:A=<msg>" under the tag showBannerError.
                Log.e("showBannerError", AppUtils.newBuilder("code:A=").append(error.getErrorCode())
                        .append("--message:A=").append(error.getErrorMsg()).toString());
                failListener.onFail();
            }
        });
    }
}
