/*
 * Relays one splash's callbacks and keeps the activity, ids and both callbacks in package-private
 * final fields. Nothing here is posted with runOnUiThread, so every tracking call and every
 * listener call runs on the thread the callback arrives on. Errors reach failCallback; show, click
 * and finish reach listener.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import com.kc.openset.OSETListener;

import app.ads.listener.FailListener;
import app.util.AppUtils;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * Relays splash events to the caller's listener and tracks each one with type code 0.
 */
class OnewaySplashAdListener implements OWSplashAdListener {
    /**
     * Used only as the context for trackEvent and never for posting to a thread.
     */
    final Activity activity;
    final String requestId;
    final String advertId;
    final OSETListener listener;
    final FailListener failCallback;

    OnewaySplashAdListener(Activity activity, String requestId, String advertId, OSETListener listener, FailListener failCallback) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
        this.failCallback = failCallback;
    }

    @Override
    public void onAdShow() {
        // There is no separate ready callback for splashes, so request_success is tracked together
        // with the impression when the splash shows.
        AppUtils.trackEvent("http://stats.example/track/event/request_success", activity, requestId, advertId, 0, "oneway");
        AppUtils.trackEvent("http://stats.example/track/event/imp", activity, requestId, advertId, 0, "oneway");
        // onShow is called after both tracking calls.
        listener.onShow();
    }

    @Override
    public void onAdFinish() {
        // Finishing calls onClose without tracking a close event.
        listener.onClose();
    }

    @Override
    public void onAdClick() {
        AppUtils.trackEvent("http://stats.example/track/event/click", activity, requestId, advertId, 0, "oneway");
        listener.onClick();
    }

    @Override
    public void onAdError(OnewaySdkError error, String message) {
        // The error is tracked and logged, then reported through onFail.
        AppUtils.trackEventWithError("http://stats.example/error/log", activity, requestId, advertId, 0, "oneway", error + "");
        // Logs "code:OW<error>---code:message:<message>" under the tag showSplashError.
        Log.e("showSplashError", "code:OW" + error + "---code:" + "message:" + message);
        failCallback.onFail();
    }
}
