/*
 * Handles the callbacks of one splash ad, tagging each tracking event with requestId, advertId,
 * type 0 and the network name. Click, successful present and close each map to one OSETListener
 * method. A failure to present tracks and logs the error, then calls failListener.onFail. The
 * class starts no request itself and keeps no state beyond what the constructor sets.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import com.kc.openset.OSETListener;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.WindAdError;

import app.util.AppUtils;
import app.ads.listener.FailListener;

/**
 * Forwards splash callbacks to the OSET and fail listeners. Each one reports a tracking event
 * first and then calls the listener, all on the UI thread.
 */
public class SigmobSplashAdListener implements WindSplashADListener {
    public final String requestId, advertId;
    public final Activity activity;
    public final OSETListener listener;
    public final FailListener failListener;


    /**
     * The argument order differs from the video listeners: activity comes first, then the ids,
     * then the two listeners.
     */
    public SigmobSplashAdListener(Activity activity, String requestId, String advertId, OSETListener listener, FailListener failListener) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
        this.failListener = failListener;
    }


    @Override
    public void onSplashAdClicked() {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so the listeners may touch views either way.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/click", activity, requestId, advertId, 0, "sigmob");
                listener.onClick();
            }
        });
    }


    @Override
    public void onSplashAdFailToPresent(final WindAdError windAdError, String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The error code is sent as a decimal string, for example code 5001 becomes
                // "5001".
                AppUtils.trackEventWithError("http://track.adserver.example/error/log", activity, requestId, advertId, 0, "sigmob", "" + windAdError.getErrorCode());
                // Logged under the showSplashError tag, for example "code:E5001---message:" plus
                // the SDK message.
                Log.e("showSplashError", "code:E" + windAdError.getErrorCode() + "---message:" + windAdError.getMessage());
                failListener.onFail();
            }
        });
    }


    @Override
    public void onSplashAdSuccessPresentScreen() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Request success and impression are both reported here, because this listener
                // handles no separate load callback for splash.
                AppUtils.trackEvent("http://track.adserver.example/track/event/request_success", activity, requestId, advertId, 0, "sigmob");
                AppUtils.trackEvent("http://track.adserver.example/track/event/imp", activity, requestId, advertId, 0, "sigmob");
                listener.onShow();
            }
        });
    }


    @Override
    public void onSplashClosed() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/close", activity, requestId, advertId, 0, "sigmob");
                listener.onClose();
            }
        });
    }
}
