/*
 * Handles an interstitial SDK error on the UI thread: it sends the error's string form as the code
 * to the error log endpoint, writes it to the Android log, then reports failure through the
 * listener's FailListener.
 */
package ad.kuaishou;

import android.util.Log;

import app.util.AppUtils;

import mobi.oneway.export.enums.OnewaySdkError;

class InterstitialErrorTask implements Runnable {
    private final InterstitialAdListener owner;
    private final OnewaySdkError error;
    private final String message;

    InterstitialErrorTask(InterstitialAdListener owner, OnewaySdkError error, String message) {
        this.owner = owner;
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        AppUtils.trackEventWithError("http://stats.example/error/log", owner.activity, owner.requestId, owner.advertId, 3, "oneway", error + "");
        Log.e("showFullVideoError", "code:OW" + error + "---message:" + message);
        owner.failCallback.onFail();
    }
}
